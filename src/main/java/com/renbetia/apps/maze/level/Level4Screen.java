/*
 * Builds the fourth level: maze, prank item, goal and bubble, and makes the ad banner invisible
 * rather than gone. Sound is preloaded first, then a single update-thread task creates both the
 * maze sprite and the prank body. Here both the goal and the prank item trigger the same response:
 * they disable and hide the analog control and start the prank. This level never calls
 * startNextLevel.
 */
package com.renbetia.apps.maze.level;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renbetia.apps.maze.common.BaseLevelScreen;
import com.renbetia.apps.maze.common.Consts;
import com.renbetia.apps.maze.common.MazeTextureManager;
import com.renbetia.apps.maze.common.PhysicsEditorShapeLibrary;
import com.renbetia.apps.maze.levelelements.Lvl;
import com.renbetia.apps.maze.levelelements.PrankItem;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Level4Screen extends BaseLevelScreen {
	
	private static final int LEVEL_NUMBER = 4;
	
	private Lvl lvl4;
	private PrankItem prankItem;
	
	private PhysicsEditorShapeLibrary physicsEditorShapeLibrary;
	private AdView adView;

	public Level4Screen(final Scene scene, final SimpleBaseGameActivity simpleBaseGameActivity, final BoundCamera boundCamera, final PhysicsWorld physicsWorld, final PhysicsEditorShapeLibrary physicsEditorShapeLibrary, final AdView adView) {
		super(scene, boundCamera, simpleBaseGameActivity, physicsWorld, LEVEL_NUMBER);
		this.physicsEditorShapeLibrary = physicsEditorShapeLibrary;
		this.adView = adView;
	}
	
	@Override
	public void init() {
		createLvl4();
	}

	private void createLvl4() {
		
		MazeTextureManager.getInstance().preloadSound(activity);
		
		if (activity != null){
			if (activity.getEngine() != null) {
				final ITextureRegion lvl4TextureRegion = MazeTextureManager.getInstance().getLvl4TextureRegion(activity);
				if (lvl4TextureRegion != null) {
					// Maze and prank body are created in one task, unlike level 3; both stay null
					// until it runs.
					activity.getEngine().runOnUpdateThread(new Runnable() {
						@SuppressWarnings("deprecation")
						@Override
						public void run() {
							lvl4 = new Lvl(Consts.CENTER_X, Consts.CENTER_Y, lvl4TextureRegion, activity.getVertexBufferObjectManager(), physicsWorld, physicsEditorShapeLibrary, "lvl4");
							if (layer1 != null) {
								layer1.attachChild(lvl4);
							}
							
							prankItem = new PrankItem(activity, physicsWorld, LEVEL_NUMBER);
							prankItem.createBoxedBody();
						}
					});
				}
			}
			// The goal is created even when the engine or texture is missing, because only the
			// maze task is guarded by those checks.
			createGoal(0.5f, 1.3f, 786, 60, 0.4f, false);
			createBubble(Consts.BUBBLE_START_POS_LVL4_X, Consts.BUBBLE_START_POS_LVL4_Y);
			
			activity.runOnUiThread(new Runnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					if (adView != null) {
						// INVISIBLE keeps the banner's layout space, while the earlier levels use
						// GONE, which removes it.
						adView.setVisibility(View.INVISIBLE);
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

	/**
	 * Reaching the goal does not advance the level; it behaves exactly like touching the prank
	 * item.
	 */
	@Override
	public void onContactGoal() {
		disabledAndHideAnalogScreenControl();
		startPrank();
	}

	@Override
	public void onContactPrankItem() {
		disabledAndHideAnalogScreenControl(); 
	    startPrank();
	}

	@Override
	protected void removeAllLevelObjects() {
		removeObj(lvl4);
		removeObj(goal);
		removeObj(bubble);
		
		MazeTextureManager.getInstance().unloadLevel4Textures();
		
		// prankItem is null if the update-thread task never ran.
		if (prankItem != null) {
			prankItem.destroyPrankBody();
		}
	}

}
