// Stand-in for the game engine's BuildableBitmapTextureAtlas, written for this project: a bitmap atlas whose sources a builder checks for room.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

    public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height) {
        super(textureManager, width, height);
    }

    public void build(ITextureAtlasBuilder<BitmapTextureAtlas, IBitmapTextureAtlasSource> builder)
            throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        builder.build(this, getTextureAtlasSources());
    }
}
