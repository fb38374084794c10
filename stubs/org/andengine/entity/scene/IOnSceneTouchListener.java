// Stand-in for the game engine's IOnSceneTouchListener, written for this project: gets the touches no child scene or touch area took.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
    boolean onSceneTouchEvent(Scene scene, TouchEvent event);
}
