// Stand-in for the game engine's EngineOptions, written for this project: the screen, camera, wake-lock and audio settings.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {

    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private WakeLockOptions mWakeLockOptions;

    /**
     * The resolution policy argument is ignored in this stub, unlike the engine's EngineOptions,
     * which keeps it for laying out the view.
     */
    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation, IResolutionPolicy resolutionPolicy, Camera camera) {
        mFullscreen = fullscreen;
        mScreenOrientation = screenOrientation;
        mCamera = camera;
    }

    public boolean isFullscreen() { return mFullscreen; }
    public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
    public Camera getCamera() { return mCamera; }
    public AudioOptions getAudioOptions() { return mAudioOptions; }
    public WakeLockOptions getWakeLockOptions() { return mWakeLockOptions; }
    public void setWakeLockOptions(WakeLockOptions wakeLockOptions) { mWakeLockOptions = wakeLockOptions; }
}
