// Stand-in for the game engine's Camera, written for this project: the visible rectangle of the scene, origin bottom-left.
package org.andengine.engine.camera;

public class Camera {

    private final float mXMin, mYMin, mWidth, mHeight;

    public Camera(float x, float y, float width, float height) {
        mXMin = x;
        mYMin = y;
        mWidth = width;
        mHeight = height;
    }

    public float getXMin() { return mXMin; }
    public float getYMin() { return mYMin; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }

    public void onUpdate(float secondsElapsed) {
        // The camera neither moves nor follows an entity here, so there is nothing to update.
    }
}
