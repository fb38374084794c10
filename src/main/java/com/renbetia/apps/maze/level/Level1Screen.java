/*
 * Sets up the first maze level: its maze sprite, a goal and the bubble, and hides and disables the
 * ad banner while the level is played. The maze is built on the engine's update thread and
 * attached to layer1. Goal and bubble are created right away through the base class, and ad
 * changes are posted to the Android UI thread. A wall contact calls setBubbleAtStart before the
 * base handling runs. Reaching the goal tears down the level's objects and textures and asks the
 * listener to start level 2.
 */
package com.renbetia.apps.maze.level;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renbetia.apps.maze.common.BaseLevelScreen;
import com.renbetia.apps.maze.common.Consts;
import com.renbetia.apps.maze.common.MazeTextureManager;
import com.renbetia.apps.maze.common.PhysicsEditorShapeLibrary;
import com.renbetia.apps.maze.levelelements.Lvl;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Level1Screen extends BaseLevelScreen {
	
	private static final int LEVEL_NUMBER = 1;
	
	private Lvl lvl1;
	
	private final PhysicsEditorShapeLibrary physicsEditorShapeLibrary;
	private final AdView adView;
	
	public Level1Screen(final Scene scene, final SimpleBaseGameActivity simpleBaseGameActivity, final BoundCamera boundCamera, final PhysicsWorld physicsWorld, final PhysicsEditorShapeLibrary physicsEditorShapeLibrary, final AdView adView) {
		super(scene, boundCamera, simpleBaseGameActivity, physicsWorld, LEVEL_NUMBER);
		this.physicsEditorShapeLibrary = physicsEditorShapeLibrary;
		this.adView = adView;
	}
	
	@Override
	public void init() {
		createLevel1();
	}
	
	/**
	 * Does nothing when activity is null. If the engine or the texture region is missing, goal and
	 * bubble are still created but no maze is built.
	 */
	private void createLevel1() {
		if (activity != null) {
			final ITextureRegion lvl1TextureRegion = MazeTextureManager.getInstance().getLvl1TextureRegion(activity);
			if (activity.getEngine() != null && lvl1TextureRegion != null) {
				activity.getEngine().runOnUpdateThread(new Runnable() {
					@SuppressWarnings("deprecation")
					@Override
					public void run() {
						// Assigned inside the queued task, so lvl1 stays null until the update
						// thread runs it.
						lvl1 = new Lvl(Consts.CENTER_X, Consts.CENTER_Y, lvl1TextureRegion, activity.getVertexBufferObjectManager(), physicsWorld, physicsEditorShapeLibrary, "lvl1");
						if (layer1 != null) {
							layer1.attachChild(lvl1);
						}
					}
				});
			}
			createGoal(0.3f, 1, 790, 450, 0.39f, false);
			createBubble(Consts.BUBBLE_START_POS_LVL1_X, Consts.BUBBLE_START_POS_LVL1_Y);
			
			activity.runOnUiThread(new Runnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					if (adView != null) {
						adView.setVisibility(View.GONE);
						adView.setEnabled(false);
					}
				}
			});
		}
	}

	@Override
	protected void removeAllLevelObjects() {
		removeObj(lvl1);
		removeObj(goal);
		removeObj(bubble);
		MazeTextureManager.getInstance().unloadLevel1Textures();
	}
	
	@Override
	public void onContactWall() {
		setBubbleAtStart();
	    super.onContactWall();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onContactGoal() {
		// Teardown runs before startNextLevel, so level 1 textures are unloaded before the next
		// level is requested.
		removeAllLevelObjects();
		if (gameListener != null) {
			gameListener.startNextLevel(LEVEL_NUMBER + 1);
		}
	}

	@Override
	public void onContactPrankItem() {}

}
