// Stand-in for the game engine's IEntity, written for this project: what modifiers, physics and shape loaders use of an entity (x, y: its centre by default, y up).
package org.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setX(float x);

    void setPosition(float x, float y);

    void setRotation(float rotation);

    void detachSelf();
}
