// Stand-in for the game engine's RenderSurfaceView, written for this project: a plain view that draws nothing and turns touches into camera-coordinate TouchEvents.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {

    private Engine mEngine;

    public RenderSurfaceView(Context context) { super(context); }
    public void setRenderer(Engine engine, IRendererListener listener) { mEngine = engine; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        if (mEngine == null || action > MotionEvent.ACTION_CANCEL) {
            return true;
        }
        // FillResolutionPolicy: the camera is stretched over the whole view; y grows upwards.
        final Camera camera = mEngine.getCamera();
        final float x = camera.getXMin() + event.getX() * camera.getWidth() / getWidth();
        final float y = camera.getYMin() + (getHeight() - event.getY()) * camera.getHeight() / getHeight();
        mEngine.onTouchEvent(new TouchEvent(x, y, action));
        return true;
    }
}
