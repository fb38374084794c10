// Stand-in for the game engine's FontFactory, written for this project: makes fonts from typeface files in the assets, under a settable base path.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) { sAssetBasePath = assetBasePath; }

    public static Font createFromAsset(FontManager fontManager, ITexture texture, AssetManager assetManager, String assetPath,
                                       float size, boolean antiAlias, int color) {
        final Typeface typeface = Typeface.createFromAsset(assetManager, sAssetBasePath + assetPath);
        return new Font(fontManager, texture, typeface, size, antiAlias, color);
    }
}
