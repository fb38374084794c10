// Stand-in for the game engine's PhysicsConstants, written for this project: how many pixels make one Box2D metre.
package org.andengine.extension.physics.box2d.util.constants;

public final class PhysicsConstants {

    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32f;
}
