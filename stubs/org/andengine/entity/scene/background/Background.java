// Stand-in for the game engine's Background, written for this project: the colour a scene is cleared with.
package org.andengine.entity.scene.background;

public class Background {

    private float mRed, mGreen, mBlue;

    public void setColor(float red, float green, float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }

    public float getRed() { return mRed; }
    public float getGreen() { return mGreen; }
    public float getBlue() { return mBlue; }
}
