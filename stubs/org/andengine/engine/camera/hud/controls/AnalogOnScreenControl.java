// Stand-in for the game engine's AnalogOnScreenControl, written for this project: an on-screen joystick that also reports a quick tap on its base.
package org.andengine.engine.camera.hud.controls;

import android.os.SystemClock;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Records the uptime at a down, and at the next up calls onControlClick if no more than
 * clickMaxMillis passed; every event then still goes to the base control.
 */
public class AnalogOnScreenControl extends BaseOnScreenControl {

    public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {
        void onControlClick(AnalogOnScreenControl analogOnScreenControl);
    }

    private final long mClickMaxMillis;
    private final IAnalogOnScreenControlListener mListener;
    private long mDownTime = -1;

    public AnalogOnScreenControl(float x, float y, Camera camera, ITextureRegion baseRegion,
                                 ITextureRegion knobRegion, float timeBetweenUpdates,
                                 long clickMaxMillis, VertexBufferObjectManager vbom,
                                 IAnalogOnScreenControlListener listener) {
        super(x, y, camera, baseRegion, knobRegion, timeBetweenUpdates, vbom, listener);
        mClickMaxMillis = clickMaxMillis;
        mListener = listener;
    }

    @Override
    protected boolean onControlTouched(TouchEvent event) {
        if (event.isActionDown()) {
            mDownTime = SystemClock.uptimeMillis();
        } else if (event.isActionUp()) {
            if (mDownTime >= 0 && SystemClock.uptimeMillis() - mDownTime <= mClickMaxMillis) {
                mListener.onControlClick(this);
            }
            mDownTime = -1;
        }
        return super.onControlTouched(event);
    }
}
