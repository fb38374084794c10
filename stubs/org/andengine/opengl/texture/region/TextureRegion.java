// Stand-in for the game engine's TextureRegion, written for this project: a region of a texture of a given size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {

    private final ITexture mTexture;
    private final float mWidth, mHeight;

    public TextureRegion(ITexture texture, float width, float height) {
        mTexture = texture;
        mWidth = width;
        mHeight = height;
    }

    @Override public float getWidth() { return mWidth; }
    @Override public float getHeight() { return mHeight; }
    @Override public ITexture getTexture() { return mTexture; }
}
