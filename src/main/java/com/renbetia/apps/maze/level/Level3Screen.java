/*
 * Builds the third maze level, which adds a hurdle and a prank item to the maze, goal and bubble
 * of the earlier levels. The maze (on layer1) and the hurdle (on layer2) are created in one
 * update-thread task, and the prank body is created in a second task. Both therefore depend on the
 * engine running those tasks. Goal, bubble and the hidden ad banner follow as in levels 1 and 2.
 * Touching the prank item disables and hides the analog control and starts the prank. Reaching the
 * goal enables the menu setting, tears the level down and requests level 4.
 */
package com.renbetia.apps.maze.level;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renbetia.apps.maze.common.BaseLevelScreen;
import com.renbetia.apps.maze.common.Consts;
import com.renbetia.apps.maze.common.MazeTextureManager;
import com.renbetia.apps.maze.common.PhysicsEditorShapeLibrary;
import com.renbetia.apps.maze.helper.SettingsHelper;
import com.renbetia.apps.maze.levelelements.Hurdle;
import com.renbetia.apps.maze.levelelements.Lvl;
import com.renbetia.apps.maze.levelelements.PrankItem;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Level3Screen extends BaseLevelScreen {

	private static final int LEVEL_NUMBER = 3;
	
	private Lvl lvl3;
	private Hurdle hurdle;
	private PrankItem prankItem;
	
	private final PhysicsEditorShapeLibrary physicsEditorShapeLibrary;
	private final AdView adView;
	
	public Level3Screen(final Scene scene, final SimpleBaseGameActivity simpleBaseGameActivity, final BoundCamera boundCamera, final PhysicsWorld physicsWorld, final PhysicsEditorShapeLibrary physicsEditorShapeLibrary, final AdView adView) {
		super(scene, boundCamera, simpleBaseGameActivity, physicsWorld, LEVEL_NUMBER);
		this.physicsEditorShapeLibrary = physicsEditorShapeLibrary;
		this.adView = adView;
	}
	
	@Override
	public void init() {
		createLevel3();
	}
	
	@Override
	protected void removeAllLevelObjects() {
		removeObj(lvl3);
		removeObj(goal);
		removeObj(bubble);
		removeObj(hurdle);
		
		MazeTextureManager.getInstance().unloadLevel3Textures();
		
		// destroyPrankBody is skipped when the prank task never ran.
		if (prankItem != null) {
			prankItem.destroyPrankBody();
		}
	}

	private void createLevel3() {
		// Unlike levels 1 and 2, nothing is built unless both layers exist, although the queued
		// task checks them again.
		if (activity != null && layer1 != null && layer2 != null) {
			final ITextureRegion lvl3TextureRegion = MazeTextureManager.getInstance().getLvl3TextureRegion(activity);
			if (activity.getEngine() != null && lvl3TextureRegion != null) {
				activity.getEngine().runOnUpdateThread(new Runnable() {
					@SuppressWarnings("deprecation")
					@Override
					public void run() {
						lvl3 = new Lvl(Consts.CENTER_X, Consts.CENTER_Y, lvl3TextureRegion, activity.getVertexBufferObjectManager(), physicsWorld, physicsEditorShapeLibrary, "lvl3");
						if (layer1 != null) {
							layer1.attachChild(lvl3);
						}
						 
						hurdle = new Hurdle(Consts.HURDLE_START_POS_LVL3_X, Consts.HURDLE_START_POS_LVL3_Y, 30, 10, activity.getVertexBufferObjectManager());
						if (layer2 != null) {
							layer2.attachChild(hurdle);
						}
					}
				});
			}
			
			if (activity.getEngine() != null) {
				activity.getEngine().runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Queued as a separate task after the maze task; prankItem remains null
						// until it runs, which is why teardown checks it.
						prankItem = new PrankItem(activity, physicsWorld, LEVEL_NUMBER);
						prankItem.createBoxedBody();
					}
				});
			}
			
			// The only level in this set that passes true as the last createGoal argument.
			createGoal(3, 0.7f, 380, 460, 0.8f, true);
			createBubble(Consts.BUBBLE_START_POS_LVL3_X, Consts.BUBBLE_START_POS_LVL3_Y);
			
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

	@Override
	public void onContactGoal() {
		// Stored before teardown, so completing level 3 enables the menu even if no listener is
		// set.
		SettingsHelper.setMenuEnabled(activity, true);
		removeAllLevelObjects();
		if (gameListener != null) {
			gameListener.startNextLevel(LEVEL_NUMBER + 1);
		}
	}

	@Override
	public void onContactPrankItem() {
		disabledAndHideAnalogScreenControl();
		startPrank();
	}
	
}
