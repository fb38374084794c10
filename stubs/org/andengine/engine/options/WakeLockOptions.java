// Stand-in for the game engine's WakeLockOptions, written for this project: SCREEN_ON keeps the screen on while the game shows.
package org.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_ON
}
