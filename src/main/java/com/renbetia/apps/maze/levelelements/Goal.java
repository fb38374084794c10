/*
 * Places a sprite with a kinematic, non-rotating rectangular body tagged "goal". The body's
 * half-width and half-height come from the constructor, so each side of the rectangle is twice
 * those values. The connector updates neither position nor rotation, so the sprite stays where it
 * was placed.
 */
package com.renbetia.apps.maze.levelelements;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Goal extends Sprite {

	public static final String GOAL_BODY = "goal";

	private float widthBody;
	private float heightBody;

	public Goal(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, float widthBody, float heightBody) {
		super(pX, pY, pTextureRegion, vbo);
		// Both sizes must be stored before createPhysics runs, because createRectangleBody reads
		// them. For example, widthBody 0.5 and heightBody 0.2 give a 1 by 0.4 rectangle.
		this.widthBody = widthBody;
		this.heightBody = heightBody;
		createPhysics(physicsWorld);
	}


	private void createPhysics(final PhysicsWorld physicsWorld) {
		final Body body = createRectangleBody(physicsWorld, this, BodyDef.BodyType.KinematicBody);
		body.setUserData(GOAL_BODY);
		body.setFixedRotation(true);

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body,
				false, false));
	}

	private Body createRectangleBody(final PhysicsWorld physicsWorld, final IEntity rectangle, final BodyDef.BodyType bodyType) {
		// Density, elasticity and friction are all zero.
		final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		Vector2[] vectorArray = { new Vector2(-widthBody, heightBody), new Vector2(-widthBody, -heightBody), 
				new Vector2(widthBody, -heightBody), new Vector2(widthBody, heightBody) };
		return PhysicsFactory.createPolygonBody(physicsWorld, rectangle, vectorArray, bodyType, fixtureDef);
	}
}
