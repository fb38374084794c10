// Stand-in for the game engine's FixedStepPhysicsWorld, written for this project: a physics world stepped in fixed steps from the accumulated time.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

    private static final int MAXIMUM_STEPS_PER_UPDATE = 5;

    private final float mStepLength;
    private float mSecondsAccumulated;

    public FixedStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
        mStepLength = 1f / stepsPerSecond;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        mSecondsAccumulated += secondsElapsed;
        int steps = 0;
        while (mSecondsAccumulated >= mStepLength && steps < MAXIMUM_STEPS_PER_UPDATE) {
            step(mStepLength);
            mSecondsAccumulated -= mStepLength;
            steps++;
        }
        if (steps == MAXIMUM_STEPS_PER_UPDATE) {
            mSecondsAccumulated = 0;
        }
    }
}
