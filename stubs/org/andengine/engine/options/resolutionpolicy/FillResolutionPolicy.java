// Stand-in for the game engine's FillResolutionPolicy, written for this project: the camera is stretched over the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
