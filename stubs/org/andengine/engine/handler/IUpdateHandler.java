// Stand-in for the game engine's IUpdateHandler, written for this project: something updated with the seconds elapsed on each engine tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);

    void reset();
}
