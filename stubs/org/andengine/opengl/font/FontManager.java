// Stand-in for the game engine's FontManager, written for this project: passed around by the game; holds nothing here.
package org.andengine.opengl.font;

public class FontManager {
}
