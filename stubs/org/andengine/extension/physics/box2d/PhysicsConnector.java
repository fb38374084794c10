// Stand-in for the game engine's PhysicsConnector, written for this project: moves a shape to its body's position (pixels) and rotation (degrees) when asked.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsConnector implements IUpdateHandler {

    private final IEntity mShape;
    private final Body mBody;
    private final boolean mUpdatePosition, mUpdateRotation;

    public PhysicsConnector(IEntity shape, Body body, boolean updatePosition, boolean updateRotation) {
        mShape = shape;
        mBody = body;
        mUpdatePosition = updatePosition;
        mUpdateRotation = updateRotation;
    }

    public IEntity getShape() { return mShape; }
    public Body getBody() { return mBody; }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (mUpdatePosition) {
            final Vector2 position = mBody.getPosition();
            // The ratio is always the default 32 pixels per metre here; the engine's connector can
            // also be built with another ratio.
            mShape.setPosition(position.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
                    position.y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        }
        if (mUpdateRotation) {
            mShape.setRotation(mBody.getAngle() * MathUtils.radiansToDegrees);
        }
    }

    @Override
    public void reset() {
    }
}
