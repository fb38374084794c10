/*
 * Wraps a level sprite with a static, non-rotating body tagged "lvl". The body's shape is looked
 * up by level name in a physics-editor shape library. The connector updates neither position nor
 * rotation, so the sprite never follows the body.
 */
package com.renbetia.apps.maze.levelelements;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.renbetia.apps.maze.common.PhysicsEditorShapeLibrary;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Lvl extends Sprite {


	public static final String LVL_BODY = "lvl";	
	
	private String lvlName;
	
	public Lvl(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, PhysicsEditorShapeLibrary physicsEditorShapeLibrary, String lvl)
	{			
		super(pX, pY, pTextureRegion, vbo);		
		// Must be set before createPhysics, which uses it as the shape key.
		lvlName = lvl;
		createPhysics(physicsWorld, physicsEditorShapeLibrary);
	}
	
	private void createPhysics(final PhysicsWorld physicsWorld, PhysicsEditorShapeLibrary physicsEditorShapeLibrary)
	{
		// With no library, the sprite is shown without any body.
		if (physicsEditorShapeLibrary != null) {
			final Body body = physicsEditorShapeLibrary.createBody(lvlName, this, physicsWorld);
			body.setUserData(LVL_BODY);
			
			body.setFixedRotation(true);
			
			body.setType(BodyDef.BodyType.StaticBody);
			
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, false, false));
		}
	}

}
