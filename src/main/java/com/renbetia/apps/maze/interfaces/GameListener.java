/*
 * Callbacks that level screens use for navigation, level changes and lives.
 */
package com.renbetia.apps.maze.interfaces;

public interface GameListener {
	public void onGoBackToMenu();
	public void onOpenEndDialog();
	public void startNextLevel(int levelNumber);
	public void reduceLive();
}
