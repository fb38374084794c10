/*
 * Holds the candidate spots for a static trap body in levels 3 and 4 and places one of them at
 * random in the physics world. The constructor fills the candidate list once for the given level.
 * createBoxedBody then builds a tagged box body at a random entry, and destroyPrankBody later
 * removes that body on the engine's update thread. Each entry is {x, y, width, height}.
 */
package com.renbetia.apps.maze.levelelements;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.renbetia.apps.maze.helper.SettingsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class PrankItem {

	public static final String PRANK_BODY = "prankbody";

	private static final Float[] PRANK_COORDINATES_1 = {503f,143f,30f,30f}; 
	private static final Float[] PRANK_COORDINATES_2 = {644f,95f,30f,30f}; 
	private static final Float[] PRANK_COORDINATES_3 = {222f,53f,30f,30f}; 
	private static final Float[] PRANK_COORDINATES_4 = {190f,251f,30f,30f};
	private static final Float[] PRANK_COORDINATES_5 = {435f,258f,30f,30f};

	private static final Float[] PRANK_COORDINATES_EASY_1 = {392f,445f,30f,30f}; 
	private static final Float[] PRANK_COORDINATES_EASY_2 = {93f,394f,30f,30f}; 
	private static final Float[] PRANK_COORDINATES_EASY_3 = {187f,337f,30f,30f}; 
	private static final Float[] PRANK_COORDINATES_EASY_4 = {389f,307f,30f,30f}; 
	private static final Float[] PRANK_COORDINATES_EASY_5 = {559f,363f,30f,30f}; 
	private static final Float[] PRANK_COORDINATES_EASY_6 = {680f,323f,30f,30f}; 
	private static final Float[] PRANK_COORDINATES_EASY_7 = {513f,234f,30f,30f};
	
	/**
	 * The level 3 candidates are thin 80 by 10 bars that share x 377 and sit at different heights.
	 */
	private static final Float[] PRANK_COORDINATES_LEVEL_3_1 = {377f,276f,80f,10f}; 
	private static final Float[] PRANK_COORDINATES_LEVEL_3_2 = {377f,321f,80f,10f}; 
	private static final Float[] PRANK_COORDINATES_LEVEL_3_3 = {377f,247f,80f,10f}; 
	private static final Float[] PRANK_COORDINATES_LEVEL_3_4 = {377f,340f,80f,10f}; 

	/**
	 * Filled only in the constructor, and left empty for any level other than 3 or 4.
	 */
	private final List<Float[]> coordinatesList = new ArrayList<Float[]>();
	
	private Body prankBody;	

	private final SimpleBaseGameActivity activity;
	private final PhysicsWorld physicsWorld;
	private final int level;

	public PrankItem(SimpleBaseGameActivity activity, PhysicsWorld physicsWorld, int level)
	{			
		this.activity = activity;
		this.physicsWorld  = physicsWorld;
		this.level = level;
		if(level == 3) {
			coordinatesList.add(PRANK_COORDINATES_LEVEL_3_1);
			coordinatesList.add(PRANK_COORDINATES_LEVEL_3_2);
			coordinatesList.add(PRANK_COORDINATES_LEVEL_3_3);
			coordinatesList.add(PRANK_COORDINATES_LEVEL_3_4);
		} else if(level == 4) {
			// Level 4 always has the seven easy spots. Once the game has been finished, five more
			// are added ahead of them, giving twelve candidates.
			if(SettingsHelper.wasGameFinishedOnce(activity)) {
				coordinatesList.add(PRANK_COORDINATES_1);
				coordinatesList.add(PRANK_COORDINATES_2);
				coordinatesList.add(PRANK_COORDINATES_3);
				coordinatesList.add(PRANK_COORDINATES_4);
				coordinatesList.add(PRANK_COORDINATES_5);
			}
			coordinatesList.add(PRANK_COORDINATES_EASY_1);
			coordinatesList.add(PRANK_COORDINATES_EASY_2);
			coordinatesList.add(PRANK_COORDINATES_EASY_3);
			coordinatesList.add(PRANK_COORDINATES_EASY_4);
			coordinatesList.add(PRANK_COORDINATES_EASY_5);
			coordinatesList.add(PRANK_COORDINATES_EASY_6);
			coordinatesList.add(PRANK_COORDINATES_EASY_7);
		}
	}

	public void createBoxedBody() {
		final Random rand = new Random();
		// Picks uniformly among the candidates, so with twelve entries each spot has a one in
		// twelve chance. On an empty list, nextInt throws IllegalArgumentException.
		final int index = rand.nextInt(coordinatesList.size());
		if(coordinatesList.size() > index) {
			// The body is static with zero density, elasticity and friction, so the box never
			// moves; the user-data tag marks it as the trap body.
			prankBody = PhysicsFactory.createBoxBody(this.physicsWorld, coordinatesList.get(index)[0], coordinatesList.get(index)[1], coordinatesList.get(index)[2], coordinatesList.get(index)[3], BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f));
			prankBody.setUserData(PRANK_BODY);
		}
	}

	public void destroyPrankBody() {
		if(this.activity != null && this.activity.getEngine() != null) {
			// Destruction is queued onto the update thread rather than done in the caller, because
			// Box2D refuses to destroy bodies while the world is locked, such as inside a contact
			// callback.
			this.activity.getEngine().runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// Does nothing if createBoxedBody was never called.
					if(prankBody != null && physicsWorld != null) {
						physicsWorld.destroyBody(prankBody);
					}
				}
			});
		}
	}

}
