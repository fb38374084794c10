/*
 * Tests the prank ending of level 3. Each test saves level 3 and an image, routes RxJava's io and
 * computation schedulers to a `TestScheduler`, starts play, then moves the bubble onto the prank
 * item. The first test checks the image, volume, vibration, sound and events, then advances
 * virtual time to return to the menu. The second checks the fallback when the saved image cannot
 * be decoded.
 */
package com.renbetia.apps.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.badlogic.gdx.physics.box2d.Body;
import com.renbetia.apps.maze.helper.SettingsHelper;
import com.renbetia.apps.maze.helper.SharedPrefsHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class PrankTest extends GameTestSupport {

    /**
     * Virtual time for Rx timers; it only moves when `advanceTimeBy` is called.
     */
    private final TestScheduler clock = new TestScheduler();

    private void startLevel3WithImage(int image) {
        Context context = RuntimeEnvironment.getApplication();
        // Saved before `start` so the activity builds level 3 and the prank uses this image.
        SharedPrefsHelper.saveLevel(context, 3);
        SharedPrefsHelper.saveEndImage(context, image);
        // The timer subscribes on the io scheduler: on the clock too, so no thread races the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        start();
        play();
    }

    /** Moves the bubble onto the level's prank item, wherever it was placed. */
    private void touchPrankItem() {
        Body prankBody = get(get(level(), "prankItem"), "prankBody");
        // Body meters times 32 give camera pixels, rounded because `moveBubbleTo` takes ints.
        moveBubbleTo(Math.round(prankBody.getPosition().x * 32), Math.round(prankBody.getPosition().y * 32));
    }

    @After
    public void resetRx() {
        // Removes the scheduler handlers so later tests in the same JVM get the normal schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void prankShowsTheSavedImageScreamsAndReturnsToTheMenu() {
        startLevel3WithImage(R.drawable.prankimage1);
        touchPrankItem();

        assertFalse(scene().getChildScene().isVisible());
        Sprite prank = get(level(), "prankSprite");
        assertSame(get(level(), "layer3"), prank.getParent());
        // The prank sprite sits at the camera centre, (400, 240), on layer3.
        assertEquals(400, prank.getX(), 0);
        assertEquals(240, prank.getY(), 0);
        assertEquals(328, prank.getTextureRegion().getWidth(), 0);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The prank raises music volume to its maximum and vibrates for 2000 ms.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(2000, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(1, soundsPlayed());
        assertTrue(SettingsHelper.wasGameFinishedOnce(activity));
        assertTrue(logged("level_finished {number=3}"));

        // Three virtual seconds let the timer fire; the looper run then delivers the switch back
        // to the menu.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        run(100);
        assertTrue(menu().isActive());
        assertEquals(4, scene().getChildCount());
    }

    @Test
    public void anImageThatCannotLoadFallsBackToTheBundledPrankImage() {
        // Makes Robolectric fail to decode resources that are not valid image data, so the saved
        // resource cannot load.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        startLevel3WithImage(R.drawable.rounded_button);
        touchPrankItem();
        Sprite prank = get(level(), "prankSprite");
        // The fallback image's texture is 256 wide, and layer3 holds only that one sprite.
        assertEquals(256, prank.getTextureRegion().getWidth(), 0);
        assertTrue(((Entity) get(level(), "layer3")).getChildCount() == 1);
        assertEquals(1, soundsPlayed());
    }
}
