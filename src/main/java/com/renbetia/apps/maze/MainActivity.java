/*
 * Hosts the maze game on AndEngine. It sets up a fixed landscape camera, one scene and one
 * zero-gravity Box2D world, then shows a menu in front of the levels. Pressing play reads the
 * saved level and builds the matching level screen on the shared scene and world; that screen
 * hands back the joystick and contact listeners this activity forwards to from then on. Touches
 * reach the joystick only while the menu is inactive, and Box2D contacts are sorted by body
 * user-data tags into wall, goal and prank callbacks. Level screens call back through GameListener
 * to advance, lose lives, open the end dialog or return to the menu.
 */
package com.renbetia.apps.maze;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.renbetia.apps.maze.advertising.MazeAdvertising;
import com.renbetia.apps.maze.common.Consts;
import com.renbetia.apps.maze.common.MazeBaseActivity;
import com.renbetia.apps.maze.common.PhysicsEditorShapeLibrary;
import com.renbetia.apps.maze.common.tracking.MazeTracking;
import com.renbetia.apps.maze.interfaces.GameListener;
import com.renbetia.apps.maze.interfaces.MazeContactListener;
import com.renbetia.apps.maze.interfaces.OnMoveJoystickListener;
import com.renbetia.apps.maze.level.Level1Screen;
import com.renbetia.apps.maze.level.Level2Screen;
import com.renbetia.apps.maze.level.Level3Screen;
import com.renbetia.apps.maze.level.Level4Screen;
import com.renbetia.apps.maze.level.TestLevelScreen;
import com.renbetia.apps.maze.menu.Menu;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.debug.Debug;

public class MainActivity extends MazeBaseActivity implements IOnSceneTouchListener, GameListener, Menu.PlayButtonListener {

    /**
     * Bounded camera sized to the game's logical width and height, so coordinates stay the same on
     * every screen size.
     */
    private BoundCamera camera;
    private Scene scene;
    /**
     * Joystick handler of the most recently built level, replaced each time a level is created, so
     * touches always go to the newest level.
     */
    private OnMoveJoystickListener onMoveJoystickListener;
    /**
     * Single physics world shared by every level; it is created once and stays registered on the
     * scene for the activity's lifetime.
     */
    private PhysicsWorld physicsWorld;
    private PhysicsEditorShapeLibrary physicsEditorShapeLibrary;
    /**
     * Contact handler of the most recently built level; it stays null until a level exists, and
     * until then contacts are ignored.
     */
    private MazeContactListener mazeContactListener;
    private Menu menu;
    /**
     * Level number to build when play is pressed; it is 0 while on the menu and is refilled from
     * preferences before use.
     */
    private int levelToStart = 0;
    private int playerLives = Consts.INITIAL_LIVES;
    /**
     * Running count of lives lost over the whole session, never reset by returning to the menu,
     * and reported when the app exits.
     */
    private int neededLives = 0;

    @Override
    public EngineOptions onCreateEngineOptions() {

        //Camera
        camera = new BoundCamera(0, 0, Consts.GAME_WIDTH, Consts.GAME_HEIGTH);

        // Landscape with sensor rotation and fill resolution stretches the fixed camera area over
        // the whole display.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,
                new FillResolutionPolicy(), this.camera);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        //Enable Sound
        engineOptions.getAudioOptions().setNeedsSound(true);

        return engineOptions;
    }

    @Override
    protected void onCreateResources() {

    }

    @Override
    protected Scene onCreateScene() {
        scene = new Scene();
        scene.getBackground().setColor(0.09804F, 0.6274F, 0.8784F);

        // init physics
        createPhysics();

        // init Library
        createShapeLibrary();

        // The menu is only built once, so a second scene creation keeps the existing menu object
        // instead of replacing it.
        if (menu == null) {
            menu = new Menu(scene, this, adView);
            menu.drawMenu();
            menu.setPlayButtonListener(this);
            menu.setActive(true);
        }
        scene.setOnSceneTouchListener(this);

        initializeAdvertisments();

        return scene;
    }

    /**
     * Builds the level stored in preferences; any value other than 1 to 4, including the cleared
     * 0, falls back to level 1.
     */
    private void addLevel() {

        // Get saved LVL
        loadLevelSettings();

        // Switch LVLs
        switch (levelToStart) {
            case 1:
                createLvl1();
                break;
            case 2:
                createLvl2();
                break;
            case 3:
                createLvl3();
                break;
            case 4:
                createLvl4();
                break;
            default:
                createLvl1();
                break;
        }
    }

    private void createPhysics() {

        // Guarded so the world and its contact listener are only created and registered once, even
        // if the scene is created again.
        if (physicsWorld == null) {
            //NO GRAVITY
            physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 0), true);
            // The Box2D callback must be installed before levels add bodies, because it is the
            // single point that routes every contact to the current level.
            physicsWorld.setContactListener(contactListener());
            // Registering the world as an update handler makes the scene step the simulation on
            // every engine update.
            scene.registerUpdateHandler(physicsWorld);
        }
    }

    private void createShapeLibrary() {
        // Rebuilt on each scene creation and always loaded from the level-one body file, which all
        // levels then share for their shapes.
        physicsEditorShapeLibrary = new PhysicsEditorShapeLibrary();
        physicsEditorShapeLibrary.open(this, "bodys/lvl1.xml");
    }

    private void createTestLevel() {

        TestLevelScreen testLevelScreen = new TestLevelScreen(scene, this, camera, physicsWorld, physicsEditorShapeLibrary);
        testLevelScreen.init();
        onMoveJoystickListener = testLevelScreen.getOnMoveJoystickListener();
        mazeContactListener = testLevelScreen.getMazeContactListener();
    }

    private void createLvl1() {

        // Every level is given the same scene, camera and world; after init the activity swaps in
        // that level's listeners, dropping the previous level's.
        Level1Screen level1Screen = new Level1Screen(scene, this, camera, physicsWorld, physicsEditorShapeLibrary, adView);
        level1Screen.init();
        onMoveJoystickListener = level1Screen.getOnMoveJoystickListener();
        mazeContactListener = level1Screen.getMazeContactListener();
    }

    private void createLvl2() {

        Level2Screen level2Screen = new Level2Screen(scene, this, camera, physicsWorld, physicsEditorShapeLibrary, adView);
        level2Screen.init();
        onMoveJoystickListener = level2Screen.getOnMoveJoystickListener();
        mazeContactListener = level2Screen.getMazeContactListener();
    }

    private void createLvl3() {

        Level3Screen level3Screen = new Level3Screen(scene, this, camera, physicsWorld, physicsEditorShapeLibrary, adView);
        level3Screen.init();
        onMoveJoystickListener = level3Screen.getOnMoveJoystickListener();
        mazeContactListener = level3Screen.getMazeContactListener();
    }

    private void createLvl4() {

        Level4Screen level4Screen = new Level4Screen(scene, this, camera, physicsWorld, physicsEditorShapeLibrary, adView);
        level4Screen.init();
        onMoveJoystickListener = level4Screen.getOnMoveJoystickListener();
        mazeContactListener = level4Screen.getMazeContactListener();
    }

    private ContactListener contactListener() {

        return new ContactListener() {
            public void beginContact(Contact contact) {
                Log.d("maze", "beginContact: ");

                final Fixture x1 = contact.getFixtureA();
                final Fixture x2 = contact.getFixtureB();

                // Only bodies tagged with user data take part; a contact involving an untagged
                // body is ignored, which also keeps the equals calls below off null.
                if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null) {

                    if (mazeContactListener != null) {

                        // contact with walls, items and goal
                        if ((x1.getBody().getUserData().equals("bubble") && x2.getBody().getUserData().equals("lvl")) ||
                                (x1.getBody().getUserData().equals("lvl") && x2.getBody().getUserData().equals("bubble"))) {
                            mazeContactListener.onContactWall();
                        } else if ((x1.getBody().getUserData().equals("bubble") && x2.getBody().getUserData().equals("goal")) ||
                                (x1.getBody().getUserData().equals("goal") && x2.getBody().getUserData().equals("bubble"))) {
                            mazeContactListener.onContactGoal();
                        } else if ((x1.getBody().getUserData().equals("bubble") && x2.getBody().getUserData().equals("prankbody")) ||
                                (x1.getBody().getUserData().equals("prankbody") && x2.getBody().getUserData().equals("bubble"))) {
                            mazeContactListener.onContactPrankItem();
                        }else if ((x1.getBody().getUserData().equals("hurdle") && x2.getBody().getUserData().equals("bubble")) ||
                                (x1.getBody().getUserData().equals("bubble") && x2.getBody().getUserData().equals("hurdle"))) {
                            mazeContactListener.onContactWall();
                        }
                    }
                }
            }

            public void endContact(Contact contact) {

            }

            public void preSolve(Contact contact, Manifold manifold) {

            }

            public void postSolve(Contact contact, ContactImpulse impulse) {

            }
        };
    }

    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {

        // Touches drive the joystick only during play, and only on finger-down, so a drag does not
        // send repeated moves.
        if (menu != null && !menu.isActive()) {

            if (event.isActionDown()) {

                if (onMoveJoystickListener != null) {
                    // Scene coordinates are truncated to whole numbers before reaching the
                    // joystick.
                    onMoveJoystickListener.onMoveJoyStick((int) event.getX(), (int) event.getY());
                }
            }
        }
        // Returning false leaves the event unconsumed for any other touch handling.
        return false;
    }

    private void initializeAdvertisments() {

        //Admob interstitial and rewarded video
        MazeAdvertising.getInstance().createAdmobInterstitial(this, "ca-app-pub-0000000000000000/0000000000");
        MazeAdvertising.getInstance().initializeRewardedVideoAd();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Reset the engine's frame timing
        Engine.lastRealTimeMeasurement = 0L;
        Engine.smoothedDeltaRealTime = 17500000L;
    }

    private void showEndDialog() {

        // Android dialogs must be created on the UI thread, so the build is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(getResources().getString(R.string.dialog_title));
                builder.setMessage(getResources().getString(R.string.dialog_message));
                builder.setPositiveButton(getResources().getString(R.string.dialog_button_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The current level is told about the exit before the menu is redrawn,
                        // matching the back-button path.
                        if (mazeContactListener != null) {
                            mazeContactListener.backToMenuPressed();
                        }
                        showMenu();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Load level settings
     */
    private void loadLevelSettings() {
        SharedPreferences pref = getSharedPreferences("SETTINGS", MODE_PRIVATE);
        // Defaults to level 1 when no level has been saved.
        levelToStart = pref.getInt("LEVEL", 1);
    }

    /**
     * show menu
     */
    private void showMenu() {

        if (menu != null) {
            menu.setActive(true);
            menu.drawMenu();
            menu.setPlayButtonListener(this);
            // Lives are restored to the initial count for the next game, while neededLives keeps
            // accumulating.
            levelToStart = 0;
            playerLives = Consts.INITIAL_LIVES;
        }
    }

    @Override
    public void onOpenEndDialog() {

        // The end dialog is suppressed while the menu is showing.
        if (menu != null && !menu.isActive()) {
            showEndDialog();
        }
    }

    @Override
    public void onGoBackToMenu() {

        if (mazeContactListener != null) {
            mazeContactListener.backToMenuPressed();
        }
        showMenu();
    }

    @Override
    public void reduceLive() {
        // playerLives can drop below zero, because reaching zero only logs a message and does not
        // stop play.
        playerLives--;
        // For example, losing one life in each of three games leaves neededLives at 3, even though
        // playerLives is reset each time.
        neededLives++;
        if (playerLives <= 0) {
            Debug.d("All lives wasted");
        }
    }

    @Override
    public void startNextLevel(int currentLevel) {

        // The argument is the level about to start, so the finished level is one less;
        // startNextLevel(3) logs level 2 and builds level 3.
        MazeTracking.logLevelEnded(this, currentLevel - 1);

        switch (currentLevel) {
            case 1:
                createLvl1();
                break;
            case 2:
                createLvl2();
                break;
            case 3:
                createLvl3();
                break;
            case 4:
                createLvl4();
                break;
            // Numbers past 4 restart at level 1; for example 5 logs level 4 as ended and then
            // builds level 1.
            default:
                createLvl1();
                break;
        }
    }

    @Override
    public void onPlayButtonClicked() {

        if (menu != null) {
            menu.setActive(false);
            menu.hideMenu();
        }
        // The menu is deactivated first so that touches reach the new level's joystick as soon as
        // it exists.
        addLevel();
    }

    @Override
    public void onBackPressed() {

        // During play, back returns to the menu; on the menu, or without an engine, it reports the
        // lost-life total and closes the activity.
        if (menu != null && !menu.isActive() && getEngine() != null) {
            if (mazeContactListener != null) {
                mazeContactListener.backToMenuPressed();
            }
            showMenu();
        } else {
            //Track lives the player needed
            MazeTracking.trackNeededLives(this, neededLives);
            finish();
        }
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
    }
}
