/*
 * Sets up a minimal AndEngine game activity. The engine options use an 800 by 480 camera,
 * sensor-driven landscape orientation, a fill resolution policy, a screen-on wake lock and sound.
 * No resources are loaded, and the activity shows an empty scene.
 */
package com.renbetia.apps.maze

import org.andengine.engine.camera.BoundCamera
import org.andengine.engine.options.EngineOptions
import org.andengine.engine.options.ScreenOrientation
import org.andengine.engine.options.WakeLockOptions
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy
import org.andengine.entity.scene.Scene
import org.andengine.ui.activity.SimpleBaseGameActivity

class TestActivity : SimpleBaseGameActivity() {
    private lateinit var camera: BoundCamera

    override fun onCreateEngineOptions(): EngineOptions {
        // The lateinit camera is assigned here because the engine options below take it; reading
        // the field before this method runs would throw.
        camera = BoundCamera(
                0f,
                0f,
                800f,
                480f
        )
        val engineOptions = EngineOptions(
                true,
                ScreenOrientation.LANDSCAPE_SENSOR,
                FillResolutionPolicy(),
                camera
        )
        engineOptions.wakeLockOptions = WakeLockOptions.SCREEN_ON
        engineOptions.audioOptions.setNeedsSound(true)
        return engineOptions
    }

    override fun onCreateResources() {}

    override fun onCreateScene(): Scene? {
        return Scene()
    }
}
