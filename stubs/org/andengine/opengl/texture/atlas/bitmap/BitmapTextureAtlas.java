// Stand-in for the game engine's BitmapTextureAtlas, written for this project: holds bitmap sources; load() decodes each and tells its listener how that went.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.util.debug.Debug;

public class BitmapTextureAtlas extends Texture implements ITextureAtlas<IBitmapTextureAtlasSource> {

    private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();
    private ITextureAtlasStateListener<IBitmapTextureAtlasSource> mListener;

    /**
     * The texture options are ignored in this stub; the engine's atlas keeps them for how the
     * texture is filtered.
     */
    public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
        this(textureManager, width, height);
    }

    protected BitmapTextureAtlas(TextureManager textureManager, int width, int height) {
        super(textureManager, width, height);
    }

    public void addTextureAtlasSource(IBitmapTextureAtlasSource source) { mSources.add(source); }
    List<IBitmapTextureAtlasSource> getTextureAtlasSources() { return mSources; }

    @Override
    public void setTextureAtlasStateListener(ITextureAtlasStateListener<IBitmapTextureAtlasSource> listener) {
        mListener = listener;
    }

    // The listener hears of each source that failed, then of the loaded atlas, as the engine tells it.
    @Override
    public void load() {
        // Here each source is decoded at once on the calling thread, and the atlas counts as
        // loaded when this returns; the engine's load only queues the texture with its
        // TextureManager, which writes it to the GPU later on the GL thread.
        for (IBitmapTextureAtlasSource source : new ArrayList<>(mSources)) {
            try {
                final Bitmap bitmap = source.onLoadBitmap();
                if (bitmap == null) {
                    throw new IOException("Cannot decode texture atlas source " + source);
                }
                if (mListener != null) {
                    mListener.onTextureAtlasSourceLoaded(this, source);
                }
            } catch (Exception e) {
                if (mListener != null) {
                    mListener.onTextureAtlasSourceLoadExeption(this, source, e);
                } else {
                    Debug.e(e);
                }
            }
        }
        super.load();
        if (mListener != null) {
            mListener.onLoadedToHardware(this);
        }
    }

    @Override
    public void unload() {
        super.unload();
        if (mListener != null) {
            mListener.onUnloadedFromHardware(this);
        }
    }
}
