// Stand-in for the game engine's IRendererListener, written for this project: marks the activity a RenderSurfaceView renders for.
package org.andengine.opengl.view;

public interface IRendererListener {
}
