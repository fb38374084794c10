// Stand-in for the game engine's Shape, written for this project: an entity with a size of its own.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

public abstract class Shape extends Entity {

    public Shape(float x, float y, float width, float height) { super(x, y, width, height); }
}
