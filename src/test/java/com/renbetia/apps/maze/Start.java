package com.renbetia.apps.maze;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app on Robolectric, the Android host here (not part of the test run):
 * mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 * It launches MainActivity as Android would, lets the engine run for a few seconds, prints the
 * app's log and what the scene shows, then stops the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        org.andengine.entity.Entity scene = activity.getEngine().getScene();
        System.out.println("Scene shows:");
        for (int i = 0; i < scene.getChildCount(); i++) {
            org.andengine.entity.Entity child = scene.getChildByIndex(i);
            System.out.println("  " + child.getClass().getSimpleName() + " at (" + child.getX() + ", " + child.getY() + ")"
                    + (child instanceof Text ? " \"" + ((Text) child).getText() + "\"" : ""));
        }
        controller.pause().stop().destroy();
    }
}
