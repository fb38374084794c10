/*
 * Builds TestActivity through the full Robolectric lifecycle and checks the engine it starts: an
 * 800 by 480 camera, sensor landscape orientation, and a scene that exists but has no children.
 */
package com.renbetia.apps.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ActivityInfo;

import org.andengine.engine.camera.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void startsTheEngineWithAnEmptyScene() {
        // setup() runs create, start, postCreate, resume and visible in turn, so the engine and
        // its scene exist before the checks read them.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        Camera camera = activity.getEngine().getCamera();
        assertEquals(800, camera.getWidth(), 0);
        assertEquals(480, camera.getHeight(), 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertNotNull(activity.getEngine().getScene());
        assertEquals(0, activity.getEngine().getScene().getChildCount());
    }
}
