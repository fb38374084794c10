// Stand-in for the game engine's BlackPawnTextureAtlasBuilder, written for this project: checks that each source, with its padding, fits in the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<T extends ITexture, S extends IBitmapTextureAtlasSource> implements ITextureAtlasBuilder<T, S> {

    private final int mBorderSpacing, mSourcePadding;

    /**
     * Here sourceSpacing is ignored and nothing is laid out, unlike the engine's builder, which
     * spaces and places sources.
     */
    public BlackPawnTextureAtlasBuilder(int borderSpacing, int sourceSpacing, int sourcePadding) {
        mBorderSpacing = borderSpacing;
        mSourcePadding = sourcePadding;
    }

    /**
     * Each source is only checked alone against the atlas, so sources that each fit but not
     * together pass here. The engine's builder packs them all and fails on that case.
     */
    @Override
    public void build(T textureAtlas, List<S> sources) throws TextureAtlasBuilderException {
        final int width = textureAtlas.getWidth() - 2 * mBorderSpacing;
        final int height = textureAtlas.getHeight() - 2 * mBorderSpacing;
        for (S source : sources) {
            if (source.getTextureWidth() + 2 * mSourcePadding > width || source.getTextureHeight() + 2 * mSourcePadding > height) {
                throw new TextureAtlasBuilderException("Source " + source + " does not fit in the atlas");
            }
        }
    }
}
