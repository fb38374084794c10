// Stand-in for the game engine's VertexBufferObjectManager, written for this project: passed around by the game; holds nothing here (nothing is drawn).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
