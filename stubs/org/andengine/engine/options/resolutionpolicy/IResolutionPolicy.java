// Stand-in for the game engine's IResolutionPolicy, written for this project: how the camera is laid over the view.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
