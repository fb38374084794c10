// Stand-in for the game engine's MoveXModifier, written for this project: moves an entity's x linearly from one value to another over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier implements IEntityModifier {

    private final float mDuration, mFromX, mToX;
    private final IEntityModifierListener mListener;
    private float mSecondsElapsed;
    private boolean mStarted, mFinished;

    public MoveXModifier(float duration, float fromX, float toX, IEntityModifierListener listener) {
        mDuration = duration;
        mFromX = fromX;
        mToX = toX;
        mListener = listener;
    }

    @Override
    public void onUpdate(float secondsElapsed, IEntity item) {
        if (mFinished) {
            return;
        }
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.onModifierStarted(this, item);
            }
        }
        // Time past the duration is dropped here, and nothing is reported back; the engine's
        // modifiers return how many of the given seconds they used.
        mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + secondsElapsed);
        final float progress = mDuration > 0 ? mSecondsElapsed / mDuration : 1;
        item.setX(mFromX + (mToX - mFromX) * progress);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            if (mListener != null) {
                mListener.onModifierFinished(this, item);
            }
        }
    }

    @Override public boolean isFinished() { return mFinished; }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mStarted = false;
        mFinished = false;
    }
}
