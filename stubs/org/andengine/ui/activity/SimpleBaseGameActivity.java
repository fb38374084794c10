// Stand-in for the game engine's SimpleBaseGameActivity, written for this project: builds engine, view and scene, and runs the engine while resumed.
package org.andengine.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.debug.Debug;

public abstract class SimpleBaseGameActivity extends FragmentActivity implements IRendererListener {

    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources() throws IOException;

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EngineOptions options = onCreateEngineOptions();
        mEngine = new Engine(options);
        if (options.isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setRequestedOrientation(options.getScreenOrientation().getActivityOrientation());
        if (options.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Resources and the scene are made at once, on the UI thread, before anything is drawn.
        // The engine's activity makes them only after its GL surface has been created. A failed
        // onCreateResources is only logged, and the scene is built anyway.
        onSetContentView();
        try {
            onCreateResources();
        } catch (IOException e) {
            Debug.e(e);
        }
        mEngine.setScene(onCreateScene());
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        setContentView(mRenderSurfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() { return mEngine; }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public void runOnUpdateThread(Runnable runnable) { mEngine.runOnUpdateThread(runnable); }
}
