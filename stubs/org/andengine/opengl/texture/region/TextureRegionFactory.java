// Stand-in for the game engine's TextureRegionFactory, written for this project: makes the region covering a whole texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public final class TextureRegionFactory {

    public static TextureRegion extractFromTexture(ITexture texture) {
        return new TextureRegion(texture, texture.getWidth(), texture.getHeight());
    }

}
