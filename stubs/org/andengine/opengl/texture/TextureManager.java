// Stand-in for the game engine's TextureManager, written for this project: passed around by the game; holds nothing here.
package org.andengine.opengl.texture;

public class TextureManager {
}
