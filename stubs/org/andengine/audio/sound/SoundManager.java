// Stand-in for the game engine's SoundManager, written for this project: owns the SoundPool sounds are loaded into and played from.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {

    private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

    SoundPool getSoundPool() { return mSoundPool; }
}
