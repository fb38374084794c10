// Stand-in for the game engine's TextureOptions, written for this project: the filtering a texture would be drawn with (nothing is drawn here).
package org.andengine.opengl.texture;

public final class TextureOptions {

    public static final TextureOptions BILINEAR = new TextureOptions();

    private TextureOptions() {
    }
}
