// Stand-in for the game engine's PhysicsWorld, written for this project: a Box2D World stepped on each update, then its physics connectors update.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

    static {
        Box2D.init();
    }

    /**
     * Both iteration counts are fixed at 8 here; the engine's PhysicsWorld also has a constructor
     * that takes these counts.
     */
    private static final int VELOCITY_ITERATIONS = 8;
    private static final int POSITION_ITERATIONS = 8;

    private final World mWorld;
    private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) { mWorld = new World(gravity, allowSleep); }
    @Override public void onUpdate(float secondsElapsed) { step(secondsElapsed); }

    protected void step(float seconds) {
        mWorld.step(seconds, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        mPhysicsConnectorManager.onUpdate(seconds);
    }

    @Override
    public void reset() {
    }

    public void setContactListener(ContactListener contactListener) {
        mWorld.setContactListener(contactListener);
    }

    public Body createBody(BodyDef bodyDef) { return mWorld.createBody(bodyDef); }
    public void destroyBody(Body body) { mWorld.destroyBody(body); }

    public void registerPhysicsConnector(PhysicsConnector physicsConnector) {
        mPhysicsConnectorManager.add(physicsConnector);
    }

    public void unregisterPhysicsConnector(PhysicsConnector physicsConnector) {
        mPhysicsConnectorManager.remove(physicsConnector);
    }

    public PhysicsConnectorManager getPhysicsConnectorManager() { return mPhysicsConnectorManager; }
}
