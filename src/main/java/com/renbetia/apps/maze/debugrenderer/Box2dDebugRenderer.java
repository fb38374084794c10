package com.renbetia.apps.maze.debugrenderer;

import org.andengine.entity.Entity;

/**
 * Placeholder for a debug view of the physics bodies; it draws nothing.
 */
public class Box2dDebugRenderer extends Entity {
}
