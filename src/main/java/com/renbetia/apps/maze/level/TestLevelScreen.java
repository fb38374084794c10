/*
 * A placeholder level screen with an empty setup and no-op contact handlers. It passes level
 * number 2 to the base class and keeps the bound camera in its own field.
 */
package com.renbetia.apps.maze.level;

import com.renbetia.apps.maze.common.BaseLevelScreen;
import com.renbetia.apps.maze.common.PhysicsEditorShapeLibrary;
import com.renbetia.apps.maze.levelelements.Hurdle;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class TestLevelScreen extends BaseLevelScreen {

	private static final int LEVEL_NUMBER = 2;
	
	private Camera camera;
	
	private Hurdle hurdle;
	
	public TestLevelScreen(final Scene scene, final SimpleBaseGameActivity simpleBaseGameActivity, final BoundCamera boundCamera, final PhysicsWorld physicsWorld, final PhysicsEditorShapeLibrary physicsEditorShapeLibrary) {
		super(scene, boundCamera, simpleBaseGameActivity, physicsWorld, LEVEL_NUMBER);
		camera = boundCamera;
	}
	
	@Override
	public void init() {
		createTestLevel();
	}
	
	/**
	 * Creates nothing, so hurdle stays null when removeAllLevelObjects passes it to removeObj.
	 */
	private void createTestLevel() {
	}
	
	@Override
	protected void removeAllLevelObjects() {
		removeObj(hurdle);
	}

	@Override
	public void onContactGoal() {}

	@Override
	public void onContactPrankItem() {}

	/**
	 * A wall contact neither resets the bubble nor calls the base handler.
	 */
	@Override
	public void onContactWall() {}
	
}
