/*
 * Receives joystick movement as integer x and y values.
 */
package com.renbetia.apps.maze.interfaces;

public interface OnMoveJoystickListener {
	public void onMoveJoyStick(int pX, int pY);
}
