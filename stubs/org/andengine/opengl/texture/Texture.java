// Stand-in for the game engine's Texture, written for this project: a texture of a given size that counts as loaded between load() and unload().
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {

    private final int mWidth, mHeight;
    private boolean mLoaded;

    protected Texture(TextureManager textureManager, int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override public int getWidth() { return mWidth; }
    @Override public int getHeight() { return mHeight; }
    @Override public void load() { mLoaded = true; }
    @Override public void unload() { mLoaded = false; }
    @Override public boolean isLoadedToHardware() { return mLoaded; }
}
