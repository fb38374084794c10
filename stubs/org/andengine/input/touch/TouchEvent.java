// Stand-in for the game engine's TouchEvent, written for this project: one touch at a point in scene coordinates with its action.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

    private final float mX, mY;
    private final int mAction;

    public TouchEvent(float x, float y, int action) {
        mX = x;
        mY = y;
        mAction = action;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getAction() { return mAction; }
    public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }
    public boolean isActionMove() { return mAction == MotionEvent.ACTION_MOVE; }
    public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
}
