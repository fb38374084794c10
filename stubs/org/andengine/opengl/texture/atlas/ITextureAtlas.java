// Stand-in for the game engine's ITextureAtlas, written for this project: a texture made of sources, reporting their loading to a listener.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.ITexture;

public interface ITextureAtlas<S> extends ITexture {

    interface ITextureAtlasStateListener<S> {
        void onTextureAtlasSourceLoaded(ITextureAtlas<S> textureAtlas, S textureAtlasSource);

        void onTextureAtlasSourceLoadExeption(ITextureAtlas<S> textureAtlas, S textureAtlasSource, Throwable throwable);

        void onLoadedToHardware(ITexture texture);

        void onUnloadedFromHardware(ITexture texture);
    }

    void setTextureAtlasStateListener(ITextureAtlasStateListener<S> listener);
}
