/*
 * Base for Robolectric tests that launch `MainActivity` and drive it through the main looper and
 * touch events. `start` builds and resumes the activity, `run` advances virtual time so engine and
 * UI work gets done, and `touch`/`tap` turn 800x480 camera coordinates into view pixels. The
 * reflective `get`/`set` helpers reach private state, so tests can read the current level, bubble,
 * bodies and sounds directly. Process-wide state is cleared before each test and the activity is
 * paused after it.
 */
package com.renbetia.apps.maze;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.gms.ads.MobileAds;
import com.renbetia.apps.maze.advertising.MazeAdvertising;
import com.renbetia.apps.maze.common.BaseLevelScreen;
import com.renbetia.apps.maze.common.MazeTextureManager;
import com.renbetia.apps.maze.levelelements.Bubble;
import com.renbetia.apps.maze.menu.Menu;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.engine.Engine;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity under Robolectric and drives it as a player would: taps in camera coordinates. */
public abstract class GameTestSupport {

    /**
     * Both fields stay null until `start` runs; `stop` checks the controller before pausing, so
     * tests that never start an activity still tear down cleanly.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetProcessState() throws Exception {
        // Both singletons live for the whole process, as on a device; each test is a fresh start.
        set(MazeAdvertising.class, "instance", null);
        set(MazeTextureManager.class, "mazeTextureManager", null);
        // A static engine field reset here so timing from an earlier test in the same JVM does not
        // carry over.
        Engine.lastRealTimeMeasurement = 0;
        // Ad test fill is reset both before and after each test, so a test that turns it on cannot
        // affect the next one.
        MobileAds.setTestFill(false);
    }

    @After
    public void stop() {
        MobileAds.setTestFill(false);
        if (controller != null) {
            controller.pause();
        }
    }

    protected MainActivity start() {
        // `setup` drives the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets work queued during startup run before the test begins asserting.
        run(100);
        return activity;
    }

    /** Lets the engine and the main looper run for that long. */
    protected static void run(long millis) {
        // Advances the main looper's virtual clock and runs each task that falls due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A touch on the game view at a point of the 800x480 camera (origin bottom left). */
    protected void touch(int action, float x, float y) {
        // The game's render view is the first child of the content container.
        View view = ((ViewGroup) activity.findViewById(R.id.content_container)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Scales x by view width over 800 and flips y because the camera's origin is at the bottom
        // left. For example, on a 1600x960 view the point (720, 81) lands at (1440, 798).
        MotionEvent event = MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 800f, (480 - y) * view.getHeight() / 480f, 0);
        view.dispatchTouchEvent(event);
        // Returns the obtained event to the system pool once it has been dispatched.
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Gives the engine time to handle the down/up pair before the test checks the result.
        run(100);
    }

    protected void play() {
        // Taps the camera centre; in these tests that starts a level from the menu.
        tap(400, 240);
        run(200);
    }

    protected Scene scene() {
        return activity.getEngine().getScene();
    }

    protected Menu menu() {
        return get(activity, "menu");
    }

    protected BaseLevelScreen level() {
        // The activity holds its current level screen in the field named `mazeContactListener`.
        return get(activity, "mazeContactListener");
    }

    protected Bubble bubble() {
        return get(level(), "bubble");
    }

    protected Body body(IEntity shape) {
        PhysicsWorld world = get(activity, "physicsWorld");
        // Finds the body that the physics connector links to the given entity in the activity's
        // physics world.
        return world.getPhysicsConnectorManager().findPhysicsConnectorByShape(shape).getBody();
    }

    /** Puts the bubble there through the game's own move, then lets the physics run. */
    protected void moveBubbleTo(int x, int y) {
        bubble().setPosition(x, y);
        // 200 ms of looper time lets the physics step and contact handling react to the new
        // position.
        run(200);
    }

    /** How often the engine's SoundPool played a sound. */
    protected int soundsPlayed() {
        // Reads the private `mSoundPool` of the engine's sound manager, then the Robolectric
        // shadow's list with one entry per play call.
        List<?> played = get(shadowOf((SoundPool) get(activity.getEngine().getSoundManager(), "mSoundPool")), "playedSounds");
        return played.size();
    }

    protected static boolean logged(String event) {
        // Analytics events are read back from the log under the `FirebaseAnalytics` tag, and the
        // whole message must match.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.equals(event));
    }

    @SuppressWarnings("unchecked")
    protected static <T> T get(Object owner, String name) {
        try {
            // The cast is unchecked, so a wrong type only fails at the caller. Reflection errors
            // become an AssertionError, so tests fail without having to declare checked
            // exceptions.
            return (T) field(owner.getClass(), name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        // A `Class` owner means a static field, which is set with a null receiver.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        field(type, name).set(owner instanceof Class ? null : owner, value);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // Walks up the superclass chain so private fields declared in a parent are found; the most
        // derived declaration wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
