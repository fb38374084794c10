// Stand-in for the game engine's AudioOptions, written for this project: whether the engine gets a sound manager.
package org.andengine.engine.options;

public class AudioOptions {

    private boolean mNeedsSound;

    public AudioOptions setNeedsSound(boolean needsSound) {
        mNeedsSound = needsSound;
        return this;
    }

    public boolean needsSound() { return mNeedsSound; }
}
