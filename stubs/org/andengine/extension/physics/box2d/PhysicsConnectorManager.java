// Stand-in for the game engine's PhysicsConnectorManager, written for this project: the physics world's connectors, updated after each step.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {

    public PhysicsConnector findPhysicsConnectorByShape(IEntity shape) {
        for (PhysicsConnector connector : this) {
            if (connector.getShape() == shape) {
                return connector;
            }
        }
        return null;
    }

    void onUpdate(float secondsElapsed) {
        for (PhysicsConnector connector : new ArrayList<>(this)) {
            connector.onUpdate(secondsElapsed);
        }
    }
}
