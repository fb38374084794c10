// Stand-in for the game engine's Engine, written for this project: ticks about 60 times a second on the main looper: queued runnables, then the scene update; passes touches to the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {

    private static final long TICK_MILLIS = 16;

    public static long lastRealTimeMeasurement;
    public static long smoothedDeltaRealTime = 16_666_667L;

    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final SoundManager mSoundManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mUpdateRunnables = new ArrayList<>();
    private Scene mScene;
    private boolean mRunning;

    /**
     * Ticks are posted on the main looper in this stub, unlike AndEngine, whose Engine updates on
     * its own thread; each tick here runs only the queued runnables and the scene, with no camera
     * update.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, TICK_MILLIS);
            tick();
        }
    };

    public Engine(EngineOptions options) {
        mCamera = options.getCamera();
        mSoundManager = options.getAudioOptions().needsSound() ? new SoundManager() : null;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mHandler.postDelayed(mTick, TICK_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    private void tick() {
        final long now = SystemClock.uptimeMillis() * 1_000_000L;
        final long last = lastRealTimeMeasurement;
        final long delta = last == 0 || now < last ? smoothedDeltaRealTime : now - last;
        lastRealTimeMeasurement = now;

        final List<Runnable> runnables;
        synchronized (mUpdateRunnables) {
            runnables = new ArrayList<>(mUpdateRunnables);
            mUpdateRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        if (mScene != null) {
            mScene.onUpdate(delta / 1_000_000_000f);
        }
    }

    public void runOnUpdateThread(Runnable runnable) {
        synchronized (mUpdateRunnables) {
            mUpdateRunnables.add(runnable);
        }
    }

    /**
     * The event reaches the scene unchanged, while AndEngine first converts it from surface to
     * scene coordinates through the camera.
     */
    public void onTouchEvent(TouchEvent event) {
        if (mScene != null) {
            mScene.onSceneTouchEvent(event);
        }
    }

    public Scene getScene() { return mScene; }
    public void setScene(Scene scene) { mScene = scene; }
    public Camera getCamera() { return mCamera; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public SoundManager getSoundManager() {
        if (mSoundManager == null) {
            throw new IllegalStateException("Sound was not enabled in the EngineOptions");
        }
        return mSoundManager;
    }
}
