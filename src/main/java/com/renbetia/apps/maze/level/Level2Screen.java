/*
 * Builds the second maze level: the level-2 maze sprite, a goal and the bubble, with the ad banner
 * hidden and disabled. Maze construction is queued on the engine update thread and attached to
 * layer1. Goal and bubble come from base-class helpers, and ad changes run on the UI thread. A
 * wall contact calls setBubbleAtStart and then the base handler. Reaching the goal removes all
 * level objects, unloads level-2 textures and requests level 3 from the listener.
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

public class Level2Screen extends BaseLevelScreen {

	private static final int LEVEL_NUMBER = 2;
	
	private Lvl lvl2;
	
	private final PhysicsEditorShapeLibrary physicsEditorShapeLibrary;
	private final AdView adView;
	
	public Level2Screen(final Scene scene, final SimpleBaseGameActivity simpleBaseGameActivity, final BoundCamera boundCamera, final PhysicsWorld physicsWorld, final PhysicsEditorShapeLibrary physicsEditorShapeLibrary, final AdView adView) {
		super(scene, boundCamera, simpleBaseGameActivity, physicsWorld, LEVEL_NUMBER);
		this.physicsEditorShapeLibrary = physicsEditorShapeLibrary;
		this.adView = adView;
	}
	
	@Override
	public void init() {
		createLevel2();
	}
		
	/**
	 * Skipped entirely for a null activity. A missing engine or texture skips only the maze and
	 * leaves goal and bubble in place.
	 */
	private void createLevel2() {
		if (activity != null) {
			final ITextureRegion lvl2TextureRegion = MazeTextureManager.getInstance().getLvl2TextureRegion(activity);
			if (activity.getEngine() != null && lvl2TextureRegion != null) {
				activity.getEngine().runOnUpdateThread(new Runnable() {
					@SuppressWarnings("deprecation")
					@Override
					public void run() {
						lvl2 = new Lvl(Consts.CENTER_X, Consts.CENTER_Y, lvl2TextureRegion, activity.getVertexBufferObjectManager(), physicsWorld, physicsEditorShapeLibrary, "lvl2");
						if (layer1 != null) {
							layer1.attachChild(lvl2);
						}
					}
				});
			}
			createGoal(0.3f, 1.3f, 15, 398, 0.5f, false);
			createBubble(Consts.BUBBLE_START_POS_LVL2_X, Consts.BUBBLE_START_POS_LVL2_Y);
			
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
	public void onContactWall() {
		setBubbleAtStart();
	    super.onContactWall();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onContactGoal() {
		// Teardown happens before startNextLevel, so the next level is requested after this
		// level's textures are unloaded.
		removeAllLevelObjects();
		if (gameListener != null) {
			gameListener.startNextLevel(LEVEL_NUMBER + 1);
		}
	}

	/**
	 * lvl2 may still be null if the queued update-thread task has not run; removeObj receives it
	 * as is.
	 */
	@Override
	protected void removeAllLevelObjects() {
		removeObj(lvl2);
		removeObj(goal);
		removeObj(bubble);
		MazeTextureManager.getInstance().unloadLevel2Textures();
	}
	
	@Override
	public void onContactPrankItem() {}

}
