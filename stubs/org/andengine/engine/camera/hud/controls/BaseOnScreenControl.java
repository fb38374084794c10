// Stand-in for the game engine's BaseOnScreenControl, written for this project: a scene with base and knob sprites; touching the base moves the knob, values -1..1 are reported periodically.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This stub extends Scene, while AndEngine's control is a HUD shown through the camera.
 */
public abstract class BaseOnScreenControl extends Scene {

    public interface IOnScreenControlListener {
        void onControlChange(BaseOnScreenControl baseOnScreenControl, float valueX, float valueY);
    }

    private final Sprite mControlBase;
    private final Sprite mControlKnob;
    private final float mTimeBetweenUpdates;
    private final IOnScreenControlListener mListener;
    private float mSecondsSinceUpdate;
    private float mValueX, mValueY;
    private boolean mTracking;

    protected BaseOnScreenControl(float x, float y, Camera camera, ITextureRegion baseRegion,
                                  ITextureRegion knobRegion, float timeBetweenUpdates,
                                  VertexBufferObjectManager vbom, IOnScreenControlListener listener) {
        mTimeBetweenUpdates = timeBetweenUpdates;
        mListener = listener;
        mControlBase = new Sprite(x, y, baseRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
                return onControlTouched(event);
            }
        };
        mControlKnob = new Sprite(x, y, knobRegion, vbom);
        attachChild(mControlBase);
        attachChild(mControlKnob);
        registerTouchArea(mControlBase);
    }

    public Sprite getControlBase() { return mControlBase; }
    public Sprite getControlKnob() { return mControlKnob; }

    /**
     * While tracking, every event reaches the control whatever its pointer, whereas AndEngine
     * follows only the pointer that touched the base.
     */
    @Override
    public boolean onSceneTouchEvent(TouchEvent event) {
        // Once a touch is on the base, its moves and release drive the knob wherever they are.
        return mTracking ? onControlTouched(event) : super.onSceneTouchEvent(event);
    }

    @Override
    public void clearTouchAreas() {
        super.clearTouchAreas();
        mTracking = false;
    }

    // The event is in this control's coordinates.
    protected boolean onControlTouched(TouchEvent event) {
        if (event.isActionDown() || event.isActionMove()) {
            mTracking = true;
            mValueX = value(event.getX() - mControlBase.getCenterX(), mControlBase.getWidth() * mControlBase.getScaleX() / 2);
            mValueY = value(event.getY() - mControlBase.getCenterY(), mControlBase.getHeight() * mControlBase.getScaleY() / 2);
            placeKnob();
        } else {
            mTracking = false;
            mValueX = 0;
            mValueY = 0;
            placeKnob();
            mListener.onControlChange(this, 0, 0);
        }
        return true;
    }

    private static float value(float distance, float halfSize) {
        return halfSize == 0 ? 0 : Math.max(-1, Math.min(1, distance / halfSize));
    }

    private void placeKnob() {
        mControlKnob.setPosition(mControlBase.getCenterX() + mValueX * mControlBase.getWidth() * mControlBase.getScaleX() / 2,
                mControlBase.getCenterY() + mValueY * mControlBase.getHeight() * mControlBase.getScaleY() / 2);
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        super.onUpdate(secondsElapsed);
        placeKnob();
        mSecondsSinceUpdate += secondsElapsed;
        if (mSecondsSinceUpdate >= mTimeBetweenUpdates) {
            mSecondsSinceUpdate = 0;
            mListener.onControlChange(this, mValueX, mValueY);
        }
    }
}
