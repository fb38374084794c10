// Stand-in for the game engine's Sprite, written for this project: a shape showing a texture region, sized from it.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Shape {

    private final ITextureRegion mTextureRegion;

    public Sprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom) {
        super(x, y, textureRegion.getWidth(), textureRegion.getHeight());
        mTextureRegion = textureRegion;
    }

    public ITextureRegion getTextureRegion() { return mTextureRegion; }
}
