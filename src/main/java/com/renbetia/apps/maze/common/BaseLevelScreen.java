/*
 * Base for a maze level: the constructor attaches three layer entities to the scene, asks for an
 * interstitial, creates the on-screen joystick, preloads the scream sound for levels of 3 and up,
 * and logs the level start. Subclasses implement init and removeAllLevelObjects and build their
 * content with createBubble, createGoal and removeObj, which queue scene and physics changes on
 * the engine's update thread. The joystick sets the bubble's velocity and wall contacts cost a
 * life through the GameListener, which is the activity. startPrank leads to loadEndScene and then
 * a timed return to the menu, while backToMenuPressed tears down layers, textures, the joystick
 * and the timer.
 */
package com.renbetia.apps.maze.common;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.renbetia.apps.maze.MainActivity;
import com.renbetia.apps.maze.advertising.MazeAdvertising;
import com.renbetia.apps.maze.common.tracking.MazeTracking;
import com.renbetia.apps.maze.debugrenderer.Box2dDebugRenderer;
import com.renbetia.apps.maze.helper.ResourceHelper;
import com.renbetia.apps.maze.helper.SettingsHelper;
import com.renbetia.apps.maze.helper.SharedPrefsHelper;
import com.renbetia.apps.maze.interfaces.GameListener;
import com.renbetia.apps.maze.interfaces.MazeContactListener;
import com.renbetia.apps.maze.interfaces.OnMoveJoystickListener;
import com.renbetia.apps.maze.levelelements.Bubble;
import com.renbetia.apps.maze.levelelements.Goal;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * The class serves as both listener types itself, and the two getters below hand out this
 * instance.
 */
public abstract class BaseLevelScreen implements OnMoveJoystickListener, MazeContactListener {

    protected SimpleBaseGameActivity activity;
    protected PhysicsWorld physicsWorld;
    private final Scene scene;
    private final int levelNumber;
    /**
     * Attached in order 1, 2, 3, so layer3 is drawn above the rest; layer2 holds bubble and goal
     * and layer3 the prank sprite.
     */
    protected Entity layer1, layer2, layer3;
    protected Bubble bubble;
    protected Goal goal;
    protected GameListener gameListener;
    private Sprite prankSprite;

    private AnalogOnScreenControl analogOnScreenControl;
    /**
     * Only disabledAndHideAnalogScreenControl changes this, and nothing here sets it back to true.
     */
    private boolean isJoyStickEnabled = true;
    private Disposable disposable;
    protected BoundCamera camera;
    private Box2dDebugRenderer box2dDebugRenderer;

    private BuildableBitmapTextureAtlas prankTextureAtlas;
    private ITextureRegion prankTextureRegion;
    private Sound screamSound;

    public BaseLevelScreen(Scene scene, BoundCamera camera, SimpleBaseGameActivity simpleBaseGameActivity,
                           PhysicsWorld physicsWorld, int levelNumber) {
        this.activity = simpleBaseGameActivity;
        this.physicsWorld = physicsWorld;
        this.scene = scene;
        this.levelNumber = levelNumber;
        this.camera = camera;
        // Runs before the layers exist; an interstitial appears only if this level number is above
        // the last one shown and the 90-second window is open.
        MazeAdvertising.getInstance().showAdmobInterstital(simpleBaseGameActivity, levelNumber);

        // The activity must be a MainActivity or the cast throws; a null activity passes through
        // as a null listener.
        setGameListener((MainActivity) simpleBaseGameActivity);
        layer1 = new Entity();
        layer2 = new Entity();
        layer3 = new Entity();

        if (scene != null && simpleBaseGameActivity != null) {
            scene.attachChild(layer1);
            scene.attachChild(layer2);
            scene.attachChild(layer3);
        }

        if (camera != null) {
            // The joystick is centred near the bottom right: with an 800x480 camera it gets (720,
            // 81), since 480 * 0.17 = 81.6 is truncated.
            createJoystick((int) (camera.getWidth() * 0.9f), (int) (camera.getHeight() * 0.17f));
        }

        if (levelNumber >= 3) { // load the ahhhhhh sound of the prank levels (3 and 4) early
            screamSound = MazeTextureManager.getInstance().getScreamSound(simpleBaseGameActivity);
        }
        MazeTracking.logLevelStarted(activity, levelNumber);   // track the level which is displayed in this activity
    }

    public abstract void init();

    protected void createBubble(int x, int y) {
        if (activity != null && activity.getEngine() != null) {
            // The texture is fetched on the calling thread; the entity is built and attached on
            // the update thread, so bubble stays null until that runnable has run.
            ITextureRegion bubbleTextureRegion = MazeTextureManager.getInstance().getBubbleTextureRegion(activity);

            if (bubbleTextureRegion != null) {
                activity.getEngine().runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        bubble = new Bubble(x, y, bubbleTextureRegion,
                                activity.getVertexBufferObjectManager(), camera, physicsWorld);
                        if (layer2 != null) {
                            layer2.attachChild(bubble);
                        }
                    }
                });
            }
        }
    }

    protected void createGoal(float widthBody, float heightBody, int x, int y, float scale, boolean setRotation) {
        if (activity != null && activity.getEngine() != null) {
            ITextureRegion goalTextureRegion = MazeTextureManager.getInstance().getGoalTextureRegion(activity);

            if (goalTextureRegion != null) {
                activity.getEngine().runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        goal = new Goal(x, y,
                                goalTextureRegion,
                                activity.getVertexBufferObjectManager(),
                                physicsWorld,
                                widthBody, heightBody);
                        // Scale is applied to the sprite after the Goal has been built from
                        // widthBody and heightBody.
                        goal.setScale(scale);

                        if (setRotation) {
                            // A quarter turn when setRotation is true.
                            goal.setRotation(90f);
                        }

                        if (layer2 != null) {
                            layer2.attachChild(goal);
                        }
                    }
                });
            }
        }
    }

    protected void removeObj(final Shape shape) {
        if (shape != null && activity != null && activity.getEngine() != null && physicsWorld != null) {
            activity.getEngine().runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the engine or world may be gone by the time the queued
                    // runnable runs.
                    if (activity != null && activity.getEngine() != null && physicsWorld != null) {
                        PhysicsConnector physicsConnector = physicsWorld.getPhysicsConnectorManager().
                                findPhysicsConnectorByShape(shape);
                        if (physicsConnector != null && physicsWorld != null) {
                            // The body is destroyed before its connector is unregistered; a shape
                            // with no connector is only detached from the scene.
                            physicsWorld.destroyBody(physicsConnector.getBody());
                            physicsWorld.unregisterPhysicsConnector(physicsConnector);
                        }
                        shape.detachSelf();
                    }
                }
            });
        }
    }

    protected abstract void removeAllLevelObjects();

    private void moveBubble(int x, int y) {
        if (bubble != null) {
            bubble.setPosition(x, y);
        }
    }

    private void createJoystick(int x, int y) {
        // Both regions are looked up on every call, including calls that only move an existing
        // control.
        final ITextureRegion controlBaseTextureRegion = MazeTextureManager.getInstance().getControlBaseTextureRegion(activity);
        final ITextureRegion controlKnobTextureRegion = MazeTextureManager.getInstance().getControlKnobTextureRegion(activity);

        // The first successful call creates the control; later calls only reposition it through
        // the else branch.
        if (analogOnScreenControl == null && scene != null && activity != null
                && controlBaseTextureRegion != null && controlKnobTextureRegion != null) {

            float pixelToleranceScale = 0.05f;
            analogOnScreenControl = new AnalogOnScreenControl(0, 0, camera,
                    controlBaseTextureRegion, controlKnobTextureRegion,
                    pixelToleranceScale, 1000, activity.getVertexBufferObjectManager(),
                    new AnalogOnScreenControl.IAnalogOnScreenControlListener() {

                        @Override
                        public void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY) {
                            if (bubble != null) {
                                // Velocity follows the knob deflection times 3, so a knob pushed
                                // fully right gives (3, 0) if the knob reports values from -1 to
                                // 1.
                                bubble.setLinearVelocity(pValueX * 3, pValueY * 3);
                            }
                        }

                        @Override
                        public void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl) {
                            // no need
                        }
                    });
            Sprite controlBase = analogOnScreenControl.getControlBase();
            controlBase.setAlpha(0.5f);
            controlBase.setOffsetCenter(0, 0);
            analogOnScreenControl.getControlKnob().setScale(1f);
            // Placement below subtracts half of the unscaled region size, so (x, y) is treated as
            // the centre of a full-size base.
            analogOnScreenControl.getControlBase().setScale(0.5f);
            // Set as the scene's child scene so that it is drawn and touched above the level
            // content.
            scene.setChildScene(analogOnScreenControl);
            analogOnScreenControl.setX(x - controlBaseTextureRegion.getWidth() / 2);
            analogOnScreenControl.setY(y - controlBaseTextureRegion.getHeight() / 2);
        } else if (analogOnScreenControl != null && controlBaseTextureRegion != null) {
            analogOnScreenControl.setX(x - controlBaseTextureRegion.getWidth() / 2);
            analogOnScreenControl.setY(y - controlBaseTextureRegion.getHeight() / 2);
        }
        // Made visible on every call, including one that moves an existing control.
        if (analogOnScreenControl != null) {
            analogOnScreenControl.setVisible(true);
        }
    }

    protected void setBubbleAtStart() {
        // Any level number other than 1, 2 or 3, such as 0 or 5, uses the level 4 start position.
        switch (levelNumber) {
            case 1:
                moveBubble(Consts.BUBBLE_START_POS_LVL1_X, Consts.BUBBLE_START_POS_LVL1_Y);
                break;
            case 2:
                moveBubble(Consts.BUBBLE_START_POS_LVL2_X, Consts.BUBBLE_START_POS_LVL2_Y);
                break;
            case 3:
                moveBubble(Consts.BUBBLE_START_POS_LVL3_X, Consts.BUBBLE_START_POS_LVL3_Y);
                break;
            default:
                moveBubble(Consts.BUBBLE_START_POS_LVL4_X, Consts.BUBBLE_START_POS_LVL4_Y);
                break;
        }
    }

    private void deInit() {
        // Prank resources are released at once on the calling thread, before the layer removal is
        // queued.
        unloadPrankResources();

        if (activity != null && activity.getEngine() != null) {
            activity.getEngine().runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    // Layers are nulled so that later queued work, such as loadEndScene or a
                    // pending goal attach, skips them.
                    if (scene != null) {
                        if (layer1 != null) {
                            layer1.detachSelf();
                            layer1 = null;
                        }
                        if (layer2 != null) {
                            layer2.detachSelf();
                            layer2 = null;
                        }
                        if (layer3 != null) {
                            layer3.detachSelf();
                            layer3 = null;
                        }

                        if (box2dDebugRenderer != null) {
                            box2dDebugRenderer.detachSelf();
                        }
                    }
                }
            });

            // These run immediately, while the layer detaching is still waiting on the update
            // thread.
            MazeTextureManager.getInstance().unloadBaseGameTextures();
            destroyAnalogScreenControl();
            disposeTimerDisposable();
        }
    }

    protected void disabledAndHideAnalogScreenControl() {
        isJoyStickEnabled = false;

        if (analogOnScreenControl != null) {
            // Clearing the touch areas stops input, and the flag stops onMoveJoyStick from showing
            // the control again.
            analogOnScreenControl.clearTouchAreas();
            analogOnScreenControl.setVisible(false);
        }
    }

    private void destroyAnalogScreenControl() {
        if (activity != null && activity.getEngine() != null) {
            activity.getEngine().runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    if (analogOnScreenControl != null) {
                        if (analogOnScreenControl.getControlBase() != null) {
                            analogOnScreenControl.getControlBase().detachSelf();
                        }

                        if (analogOnScreenControl.getControlKnob() != null) {
                            analogOnScreenControl.getControlKnob().detachSelf();
                        }

                        analogOnScreenControl.clearTouchAreas();
                        analogOnScreenControl.detachSelf();
                        // Nulled so a later createJoystick call would build a new control.
                        analogOnScreenControl = null;
                    }
                }
            });
        }
    }

    private void setGameListener(GameListener gameListener) {
        this.gameListener = gameListener;
    }

    @Override
    public void onContactWall() {
        if (gameListener != null) {
            // Each contact reported costs exactly one life.
            gameListener.reduceLive();
        }
    }

    @Override
    public void onMoveJoyStick(int x, int y) {
        if (isJoyStickEnabled) {
            createJoystick(x, y);
        }
    }

    @Override
    public void backToMenuPressed() {
        // The subclass removes its own objects before the base class queues removal of the layers
        // that hold them.
        removeAllLevelObjects();
        deInit();
    }

    public MazeContactListener getMazeContactListener() {
        return this;
    }

    public OnMoveJoystickListener getOnMoveJoystickListener() {
        return this;
    }

    /**
     * Returns without showing anything when no image was saved (-1). Otherwise the image goes into
     * a 1024x1024 atlas. The end scene starts from onLoadedToHardware, with the bundled asset
     * if the source fails to load.
     */
    protected void startPrank() {
        // The saved value is used as an Android resource id, and -1 means none.
        int savedImage = SharedPrefsHelper.getSavedImage(activity);
        if (savedImage == -1) {
            return;
        }
        if (activity != null) {
            // An image that does not fit the 1024x1024 atlas makes build throw, which is logged
            // below and shows no end scene.
            prankTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024);
            prankTextureRegion = BitmapTextureAtlasTextureRegionFactory.
                    createFromResource(prankTextureAtlas, activity, savedImage);
            prankTextureAtlas.setTextureAtlasStateListener(new ITextureAtlas.ITextureAtlasStateListener<IBitmapTextureAtlasSource>() {
                @Override
                public void onTextureAtlasSourceLoadExeption(ITextureAtlas<IBitmapTextureAtlasSource> pTextureAtlas, IBitmapTextureAtlasSource pTextureAtlasSource, Throwable pThrowable) {
                    // fall back to the bundled prank image
                    try {
                        // On a source load failure the bundled asset replaces the region; it is
                        // loaded straight into its own texture.
                        AssetBitmapTexture textureTmp = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(),"gfx/prank.png");
                        prankTextureRegion = TextureRegionFactory.extractFromTexture(textureTmp);
                        textureTmp.load();
                    } catch (Exception e) {
                        Debug.e(e);
                    }
                }

                @Override
                public void onTextureAtlasSourceLoaded(ITextureAtlas<IBitmapTextureAtlasSource> pTextureAtlas, IBitmapTextureAtlasSource pTextureAtlasSource) {
                }

                @Override
                public void onLoadedToHardware(ITexture pAtlas) {
                    // The end scene starts only once the atlas reaches the GPU.
                    loadEndScene();
                }

                @Override
                public void onUnloadedFromHardware(ITexture pAtlas) {
                }
            });
            try {
                // The builder uses zero spacing and padding, so the image may use the full atlas.
                prankTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
                prankTextureAtlas.load();
            } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                Debug.e(e);
            }
        }
    }

    private void loadEndScene() {
        // After deInit layer3 is null, so a prank that finishes loading after leaving the level
        // shows nothing.
        if (activity != null && prankTextureRegion != null && layer3 != null) {
            MazeTracking.logLevelEnded(activity, levelNumber);
            // Recorded before any effect plays, marking the game as finished at least once.
            SettingsHelper.setGameFinishedOnce(activity, true);
            maxSoundVolume();

            Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                // A single 2000 ms vibration.
                v.vibrate(2000);   // vibrate for 2000 milliseconds
            }

            // The sprite is centred on the screen in layer3, above the maze.
            prankSprite = new Sprite(Consts.CENTER_X, Consts.CENTER_Y,
                    prankTextureRegion,
                    activity.getVertexBufferObjectManager());
            layer3.attachChild(prankSprite);

            // The sound is preloaded only for levels of 3 and up, so lower levels play no scream.
            if (screamSound != null && !screamSound.isReleased()) {
                try {
                    screamSound.play();
                } catch (SoundReleasedException e) {
                    Debug.e(e);
                }
            }
            showDialogOrGoBackToMenu();
        }
    }

    private void showDialogOrGoBackToMenu() {
        // interval emits first after 3000 ms; disposing in the first callback makes it a one-shot
        // delay, delivered on the main thread.
        disposable = Observable.interval(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (gameListener != null) {
                            gameListener.onGoBackToMenu();
                        }
                        disposeTimerDisposable();
                    }
                });
    }

    private void unloadPrankResources() {
        if (prankSprite != null && activity != null && activity.getEngine() != null) {
            activity.getEngine().runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the runnable runs, so it detaches whatever sprite
                    // exists then.
                    prankSprite.detachSelf();
                }
            });
        }

        if (prankTextureAtlas != null) {
            prankTextureAtlas.unload();
            // Nulled so that a second call does not unload the atlas again.
            prankTextureAtlas = null;
        }
        ResourceHelper.unloadResource(prankTextureRegion);
        prankTextureRegion = null;
        MazeTextureManager.getInstance().unloadScreamSound();
    }

    private void disposeTimerDisposable() {
        // Skipped when no end scene was ever started or the delay has already fired.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void maxSoundVolume() {
        if (activity != null) {
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Sets the music stream to its maximum with flag 0, so no volume UI is shown.
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                try {
                    // setStreamVolume can throw SecurityException; it is logged and the volume is
                    // left unchanged.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                } catch (SecurityException e) {
                    Debug.e(e);
                }
            }
        }
    }
}
