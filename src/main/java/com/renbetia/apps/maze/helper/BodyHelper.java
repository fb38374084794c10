/*
 * Builds Box2D box bodies in an AndEngine physics world. The two methods differ only in body type,
 * and both use a fixture definition created with zero density, elasticity and friction.
 */
package com.renbetia.apps.maze.helper;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class BodyHelper {

	private BodyHelper() {}

	/**
	 * Kinematic bodies move only by the velocity set on them and are not pushed by collisions.
	 */
	public static Body createBoxedKinematicBody(final PhysicsWorld physicsWorld, float x, float y, float width, float height) {
		return PhysicsFactory.createBoxBody(physicsWorld, x, y, width, height, BodyDef.BodyType.KinematicBody, PhysicsFactory.createFixtureDef(0, 0, 0));
	}
	
	public static Body createBoxedStaticBody(final PhysicsWorld physicsWorld, float x, float y, float width, float height) {
		return PhysicsFactory.createBoxBody(physicsWorld, x, y, width, height, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
	}
	
}
