// Stand-in for the game engine's BoundCamera, written for this project: a camera (bounds are never set by the game).
package org.andengine.engine.camera;

public class BoundCamera extends Camera {

    public BoundCamera(float x, float y, float width, float height) { super(x, y, width, height); }
}
