// Stand-in for the game engine's ITexture, written for this project: an image of a given size that can be loaded and unloaded (no GPU here).
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    void unload();

    boolean isLoadedToHardware();
}
