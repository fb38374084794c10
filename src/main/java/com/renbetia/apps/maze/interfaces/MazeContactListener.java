/*
 * Collision and back-press events; level screens override the contact methods.
 */
package com.renbetia.apps.maze.interfaces;

public interface MazeContactListener {
	public void onContactWall();
	public void onContactGoal();
	public void onContactPrankItem();
	public void backToMenuPressed();
}
