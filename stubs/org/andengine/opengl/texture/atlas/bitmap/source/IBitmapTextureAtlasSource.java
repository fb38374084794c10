// Stand-in for the game engine's IBitmapTextureAtlasSource, written for this project: an image put into an atlas, decoded when the atlas loads.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();

    Bitmap onLoadBitmap();
}
