// Stand-in for the game engine's ITextureAtlasBuilder, written for this project: places an atlas's sources, failing when they do not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureAtlasBuilder<T extends ITexture, S extends IBitmapTextureAtlasSource> {

    void build(T textureAtlas, List<S> sources) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(String message) { super(message); }
    }
}
