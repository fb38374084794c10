// Stand-in for the game engine's SoundFactory, written for this project: loads asset sounds, under a settable base path, into the SoundPool.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public final class SoundFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) { sAssetBasePath = assetBasePath; }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
        try (AssetFileDescriptor descriptor = context.getAssets().openFd(sAssetBasePath + assetPath)) {
            return new Sound(soundManager, soundManager.getSoundPool().load(descriptor, 1));
        }
    }
}
