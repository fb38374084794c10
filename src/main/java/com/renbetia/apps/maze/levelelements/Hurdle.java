/*
 * Makes a black rectangle that slides back and forth along x between 345 and 410 without end,
 * taking one second each way. Two move modifiers hand off to each other: when one finishes, it
 * resets the other and registers it on this rectangle.
 */
package com.renbetia.apps.maze.levelelements;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Hurdle extends Rectangle {
	
	public static final String HURDLE_BODY = "hurdle";

	private static final int LEFT_BOUND = 345;
	private static final int RIGHT_BOUND = 410;

	private Integer leftBound;
	private Integer rightBound;
	
	private MoveXModifier rightModifier;
	private MoveXModifier leftModifier;

	public Hurdle(
			final float pX,
			final float pY,
			final float pWidth,
			final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setColor(0,0,0);
		
		
		// The rectangle starts at LEFT_BOUND whatever pX is, because this first modifier moves x
		// from 345. leftModifier is still null at this point, but the listener only reads it when
		// this modifier finishes, and by then the constructor has assigned it.
		rightModifier = new MoveXModifier(1, LEFT_BOUND, RIGHT_BOUND, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) {
				leftModifier.reset();
				Hurdle.this.registerEntityModifier(leftModifier);
			}
		});
		
		leftModifier = new MoveXModifier(1, RIGHT_BOUND, LEFT_BOUND, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) {
				rightModifier.reset();
				Hurdle.this.registerEntityModifier(rightModifier);
			}
		});
		
		this.registerEntityModifier(rightModifier);
	}
}
