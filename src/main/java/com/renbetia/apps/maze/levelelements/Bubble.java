/*
 * Builds a scaled-down sprite with a dynamic, non-rotating square body and drives that body from
 * values stored by the setters. setLinearVelocity and setPosition only record requests. The
 * connector registered in createPhysics applies them after syncing the sprite's position to the
 * body: it imposes the stored velocity again on every update and applies a queued teleport once.
 * Each update also ticks the camera.
 */
package com.renbetia.apps.maze.levelelements;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bubble extends Sprite {

	public static final String BUBBLE_BODY = "bubble";

	private static final float SCALE_BUBBLE_SPRITE = 0.3f;

	private Body body;
	/**
	 * Both start at zero, so the bubble stays still until setLinearVelocity is called. They are
	 * applied again on every update, so any velocity the world gave the body in between does not
	 * last.
	 */
	private float xVelocityToSet = 0, yVelocityToSet = 0;
	/**
	 * A pending teleport in pixels. Null means nothing is queued, and both values must be set
	 * before the move is applied.
	 */
	private Integer setToXPosition = null, setToYPosition = null;

	public Bubble(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbo, final Camera camera, PhysicsWorld physicsWorld) {
		super(pX, pY, pTextureRegion, vbo);
		setScale(SCALE_BUBBLE_SPRITE);
		createPhysics(camera, physicsWorld);
	}

	private void createPhysics(final Camera camera, PhysicsWorld physicsWorld) {
		body = createBubbleBody(physicsWorld, this, BodyDef.BodyType.DynamicBody);
		body.setUserData(BUBBLE_BODY);
		body.setFixedRotation(true);

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body,
				true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				if (body != null) {
					body.setLinearVelocity(xVelocityToSet, yVelocityToSet);
				}
				if (body != null && setToXPosition != null && setToYPosition != null) {
					// positions are in pixels, the body works in meters (32 pixels per meter)
					body.setTransform(setToXPosition / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, setToYPosition / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 0);
					// Cleared so the teleport happens only once; later updates let the body move
					// on from the new spot.
					setToXPosition = null;
					setToYPosition = null;
				}
				camera.onUpdate(0.1f);
			}
		});
	}

	public void setLinearVelocity(float xVelocity, float yVelocity) {
		this.xVelocityToSet = xVelocity;
		this.yVelocityToSet = yVelocity;
	}

	/**
	 * Takes ints, so a call with int arguments picks this overload over Sprite's float version. It
	 * only queues the move for the next connector update and does not move the sprite directly.
	 */
	public void setPosition(int x, int y){
		this.setToXPosition = x;
		this.setToYPosition = y;
	}

	private Body createBubbleBody(final PhysicsWorld physicsWorld, final IEntity bubble, final BodyDef.BodyType bodyType) {
		final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		// A square centred on the body, 0.3 units on each side. The fixture above gives it zero
		// density, elasticity and friction.
		Vector2[] vectorArray = { new Vector2(-0.15f, 0.15f), new Vector2(-0.15f, -0.15f), 
				new Vector2(0.15f, -0.15f), new Vector2(0.15f, 0.15f) };
		return PhysicsFactory.createPolygonBody(physicsWorld, bubble, vectorArray, bodyType, fixtureDef);
	}
}
