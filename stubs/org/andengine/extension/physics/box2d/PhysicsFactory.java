// Stand-in for the game engine's PhysicsFactory, written for this project: makes fixture definitions and box or polygon bodies from pixel positions.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public final class PhysicsFactory {

    /**
     * Bodies always use the default 32 pixels per metre here; the engine's factory also has
     * overloads that take another ratio.
     */
    private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        return fixtureDef;
    }

    // Centre and size in pixels.
    public static Body createBoxBody(PhysicsWorld physicsWorld, float centerX, float centerY, float width, float height,
                                     BodyDef.BodyType bodyType, FixtureDef fixtureDef) {
        final PolygonShape shape = new PolygonShape();
        shape.setAsBox(width / 2 / RATIO, height / 2 / RATIO);
        return createBody(physicsWorld, centerX, centerY, shape, bodyType, fixtureDef);
    }

    // Vertices in metres around the entity's position, where the body is placed.
    public static Body createPolygonBody(PhysicsWorld physicsWorld, IEntity entity, Vector2[] vertices,
                                         BodyDef.BodyType bodyType, FixtureDef fixtureDef) {
        final PolygonShape shape = new PolygonShape();
        shape.set(vertices);
        return createBody(physicsWorld, entity.getX(), entity.getY(), shape, bodyType, fixtureDef);
    }

    private static Body createBody(PhysicsWorld physicsWorld, float x, float y, PolygonShape shape,
                                   BodyDef.BodyType bodyType, FixtureDef fixtureDef) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(x / RATIO, y / RATIO);
        final Body body = physicsWorld.createBody(bodyDef);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();
        fixtureDef.shape = null;
        return body;
    }
}
