// Stand-in for the game engine's AssetBitmapTexture, written for this project: a texture decoded from an asset image when created (IOException when missing).
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;

public class AssetBitmapTexture extends Texture {

    public AssetBitmapTexture(TextureManager textureManager, AssetManager assetManager, String assetPath) throws IOException {
        this(textureManager, decode(assetManager, assetPath));
    }

    /**
     * The decoded bitmap gives only its size and is then dropped, so no pixels are kept or
     * uploaded. The engine's texture uploads its image to OpenGL when it is loaded.
     */
    private AssetBitmapTexture(TextureManager textureManager, Bitmap bitmap) {
        super(textureManager, bitmap.getWidth(), bitmap.getHeight());
    }

    private static Bitmap decode(AssetManager assetManager, String assetPath) throws IOException {
        try (InputStream in = assetManager.open(assetPath)) {
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode asset " + assetPath);
            }
            return bitmap;
        }
    }
}
