/*
 * Checks the wall bodies that PhysicsEditorShapeLibrary builds for levels 1 to 4 from one opened
 * file. Each body is made for an 800 by 480 entity centred at (400, 240), must sit at that centre
 * in Box2D metres, must cover points on the field's edges, and must leave each level's start and
 * goal points outside every fixture. A body name the file lacks must be refused with
 * IllegalArgumentException.
 */
package com.renbetia.apps.maze.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhysicsEditorShapeLibraryTest {

    /** Per level: bubble start, goal centre, a point inside the field's left edge wall. */
    private static final float[][] CLEAR_POINTS = {
            {250, 30, 790, 450}, {290, 30, 15, 398}, {350, 30, 380, 460}, {774, 431, 786, 60}};

    @Test
    public void eachLevelBodyWallsTheFieldAroundTheMazeSpriteAndKeepsStartAndGoalClear() {
        PhysicsEditorShapeLibrary library = new PhysicsEditorShapeLibrary();
        // Only this one file is opened, yet bodies lvl1 to lvl4 are all created from it by name.
        library.open(RuntimeEnvironment.getApplication(), "bodys/lvl1.xml");
        PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
        for (int level = 1; level <= 4; level++) {
            Body body = library.createBody("lvl" + level, new Entity(400, 240, 800, 480), world);
            // 400 px / 32 = 12.5 m and 240 px / 32 = 7.5 m, so the body's origin lands on the
            // entity's centre.
            assertEquals(12.5f, body.getPosition().x, 1e-4);
            assertEquals(7.5f, body.getPosition().y, 1e-4);
            // (1, 240) lies just inside the left edge and (400, 479) in the last pixel row of the
            // 480-high field, so each must fall inside a wall fixture.
            assertTrue(hits(body, 1, 240));
            assertTrue(hits(body, 400, 479));
            float[] clear = CLEAR_POINTS[level - 1];
            // The message names the level, so a failure shows which level's start or goal is
            // blocked.
            assertFalse("lvl" + level + " start", hits(body, clear[0], clear[1]));
            assertFalse("lvl" + level + " goal", hits(body, clear[2], clear[3]));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownBodyNameIsRefused() {
        PhysicsEditorShapeLibrary library = new PhysicsEditorShapeLibrary();
        library.open(RuntimeEnvironment.getApplication(), "bodys/lvl1.xml");
        // No body named lvl5 is expected in the opened file, so this call must throw.
        library.createBody("lvl5", new Entity(400, 240, 800, 480), new PhysicsWorld(new Vector2(0, 0), false));
    }

    /**
     * Divides pixels by the same ratio of 32 to get metres and returns true at the first fixture
     * containing the point; a body with no fixtures gives false.
     */
    private static boolean hits(Body body, float x, float y) {
        for (Fixture fixture : body.getFixtureList()) {
            if (fixture.testPoint(x / 32f, y / 32f)) {
                return true;
            }
        }
        return false;
    }
}
