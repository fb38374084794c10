// Stand-in for the game engine's Sound, written for this project: a sound in the SoundManager's SoundPool, playable until released.
package org.andengine.audio.sound;

import org.andengine.audio.sound.exception.SoundReleasedException;

public class Sound {

    private final SoundManager mSoundManager;
    private final int mSoundId;
    private boolean mReleased;

    Sound(SoundManager soundManager, int soundId) {
        mSoundManager = soundManager;
        mSoundId = soundId;
    }

    public void play() {
        if (mReleased) {
            throw new SoundReleasedException();
        }
        mSoundManager.getSoundPool().play(mSoundId, 1, 1, 1, 0, 1);
    }

    public void release() {
        if (mReleased) {
            throw new SoundReleasedException();
        }
        mSoundManager.getSoundPool().unload(mSoundId);
        mReleased = true;
    }

    public boolean isReleased() { return mReleased; }
}
