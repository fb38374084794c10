/*
 * End-to-end checks of level play: which level starts, when the interstitial is shown, joystick
 * control, losing lives on walls, moving from goal to goal, leaving with back, and the end dialog.
 * Each test starts the real activity through `GameTestSupport` and acts only through taps, bubble
 * moves and looper time.
 */
package com.renbetia.apps.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renbetia.apps.maze.common.BaseLevelScreen;
import com.renbetia.apps.maze.helper.SettingsHelper;
import com.renbetia.apps.maze.level.Level1Screen;
import com.renbetia.apps.maze.level.Level2Screen;
import com.renbetia.apps.maze.level.Level3Screen;
import com.renbetia.apps.maze.level.Level4Screen;
import com.renbetia.apps.maze.levelelements.Lvl;

import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LevelTest extends GameTestSupport {

    /**
     * Writes the saved level synchronously with `commit` before `start`, so the activity finds it
     * at launch.
     */
    private static void saveLevel(int level) {
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
                .edit().putInt("LEVEL", level).commit();
    }

    @Test
    public void playBuildsTheSavedLevel() {
        saveLevel(3);
        start();
        play();

        assertFalse(menu().isActive());
        assertTrue(level() instanceof Level3Screen);
        Lvl maze = get(level(), "lvl3");
        assertNotNull(maze.getParent());
        assertEquals("lvl3", get(maze, "lvlName"));
        // The maze's body is tagged "lvl" and is static, as built by the shape library.
        assertEquals("lvl", body(maze).getUserData());
        assertEquals(BodyDef.BodyType.StaticBody, body(maze).getType());
        assertEquals("goal", body(get(level(), "goal")).getUserData());
        assertEquals("bubble", body(bubble()).getUserData());
        assertTrue(scene().getChildScene() instanceof AnalogOnScreenControl);
        assertTrue(scene().getChildScene().isVisible());
        // The banner ad is hidden while a level runs.
        assertEquals(View.GONE, ((AdView) get(activity, "adView")).getVisibility());
        assertTrue(logged("level_started {number=3}"));
    }

    @Test
    public void savedLevelOutsideOneToFourStartsLevelOne() {
        // 9 is outside 1 to 4, so the game falls back to level 1.
        saveLevel(9);
        start();
        play();
        assertTrue(level() instanceof Level1Screen);
    }

    @Test
    public void interstitialShowsOncePerLevelAndWindow() {
        // With ad fill on, the first play shows one interstitial. Going back to the menu, playing
        // again and finishing level 1 adds none.
        MobileAds.setTestFill(true);
        int shown = InterstitialAd.getShownCount();
        start();
        play();
        assertEquals(shown + 1, InterstitialAd.getShownCount());
        activity.onBackPressed();
        run(100);
        play();
        // (785, 450) is level 1's goal, as `reachingTheGoalBuildsTheNextLevel` shows.
        moveBubbleTo(785, 450);
        assertTrue(level() instanceof Level2Screen);
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }

    @Test
    public void draggingTheKnobSteersTheBubbleAndTouchesElsewhereMoveTheJoystick() {
        start();
        // A touch while the menu is active neither starts play nor creates the joystick child
        // scene.
        tap(100, 100);
        assertTrue(menu().isActive());
        assertNull(scene().getChildScene());

        play();
        // The joystick's base (128 px, shown at half size) is centred on (720, 81).
        touch(MotionEvent.ACTION_DOWN, 720, 81);
        // Moves the knob 16 px right and 16 px down from the base centre; in camera coordinates y
        // points up, so the velocity has positive x and negative y.
        touch(MotionEvent.ACTION_MOVE, 736, 65);
        run(200);
        assertTrue(body(bubble()).getLinearVelocity().epsilonEquals(1.5f, -1.5f, 1e-3f));
        // Releasing the knob stops the bubble.
        touch(MotionEvent.ACTION_UP, 736, 65);
        run(200);
        assertTrue(body(bubble()).getLinearVelocity().epsilonEquals(0, 0, 1e-3f));

        // A down touch away from the knob moves the whole control: it is placed at the touch minus
        // 64 on each axis, so (200, 300) gives (136, 236).
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        assertEquals(200 - 64, scene().getChildScene().getX(), 0);
        assertEquals(300 - 64, scene().getChildScene().getY(), 0);
    }

    @Test
    public void hittingAWallSendsTheBubbleBackAndCostsALife() throws Exception {
        start();
        play();
        // (2, 240) hits a level 1 wall. The bubble is reset to (250, 30) px, which is (7.8125,
        // 0.9375) m at 32 px per meter, and the lives drop from 5 to 4.
        moveBubbleTo(2, 240);
        assertEquals(250 / 32f, body(bubble()).getPosition().x, 1e-3);
        assertEquals(30 / 32f, body(bubble()).getPosition().y, 1e-3);
        assertEquals(4, (int) get(activity, "playerLives"));
        assertEquals(1, (int) get(activity, "neededLives"));

        BaseLevelScreen level = level();
        set(activity, "playerLives", 1);
        moveBubbleTo(2, 240);
        assertEquals(0, (int) get(activity, "playerLives"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals("All lives wasted")));
        assertSame(level, level());
    }

    @Test
    public void reachingTheGoalBuildsTheNextLevel() {
        start();
        play();
        Sprite maze1 = get(level(), "lvl1");
        // Goals in order: level 1 at (785, 450), level 2 at (20, 398), level 3 at (380, 450), and
        // level 4 at (780, 60), where the prank fires. The finished level's maze is detached.
        moveBubbleTo(785, 450);
        assertTrue(level() instanceof Level2Screen);
        assertTrue(logged("level_finished {number=1}"));
        assertNull(maze1.getParent());

        moveBubbleTo(20, 398);
        assertTrue(level() instanceof Level3Screen);
        // The menu setting is off while level 3 runs and on again once level 4 is built.
        assertFalse(SettingsHelper.isMenuEnabled(activity));
        moveBubbleTo(380, 450);
        assertTrue(level() instanceof Level4Screen);
        assertTrue(SettingsHelper.isMenuEnabled(activity));

        // Reaching level 4's goal keeps the same screen, hides the joystick, attaches the prank
        // sprite and plays one sound.
        moveBubbleTo(780, 60);
        assertTrue(level() instanceof Level4Screen);
        assertFalse(scene().getChildScene().isVisible());
        Sprite prank = get(level(), "prankSprite");
        assertNotNull(prank.getParent());
        assertEquals(1, soundsPlayed());
    }

    @Test
    public void backLeavesTheLevelForTheMenuAndThenTheGame() {
        start();
        play();
        // A wall hit first brings the lives to 4, so the check after back shows they were restored
        // to 5.
        moveBubbleTo(2, 240);
        activity.onBackPressed();
        run(100);
        assertTrue(menu().isActive());
        assertEquals(5, (int) get(activity, "playerLives"));
        assertNull(((Sprite) get(level(), "lvl1")).getParent());
        // After back, only the menu's four entities remain in the scene.
        assertEquals(4, scene().getChildCount());

        // A second back from the menu logs the needed-lives event and finishes the activity.
        activity.onBackPressed();
        assertTrue(logged("needed_lives {finished=false, lives=1}"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endDialogOpensOnlyWhileALevelRunsAndItsOkReturnsToTheMenu() {
        start();
        // Before a level runs, asking for the end dialog shows nothing.
        activity.onOpenEndDialog();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        play();
        activity.onOpenEndDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.dialog_message), shadowOf(dialog).getMessage().toString());
        // Pressing OK returns to the menu after a short looper run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        assertTrue(menu().isActive());
    }
}
