/*
 * Counts the distinct places where PrankItem puts its prank body, reading the private prankBody
 * field by reflection over 200 items per level. Level 3 gives four places and level 4 gives seven;
 * once the game is marked finished, level 4 gives twelve, and the seven earlier places must all be
 * among them.
 */
package com.renbetia.apps.maze.levelelements;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.renbetia.apps.maze.TestActivity;
import com.renbetia.apps.maze.helper.SettingsHelper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrankItemTest {

    /**
     * The activity is the context SettingsHelper writes the finished flag to, and the world is
     * shared by all the bodies one test creates.
     */
    private final TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    private final PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);

    @Test
    public void prankSpotsDependOnLevelAndOnTheGameFinishedOnce() throws Exception {
        assertEquals(4, spots(3).size());
        Set<String> easy = spots(4);
        assertEquals(7, easy.size());
        SettingsHelper.setGameFinishedOnce(activity, true);
        Set<String> all = spots(4);
        assertEquals(12, all.size());
        // retainAll leaves the twelve spots that are also among the seven; equality with easy
        // shows every earlier spot is still offered.
        all.retainAll(easy);
        assertEquals(easy, all);
    }

    /** The distinct places of 200 prank bodies of one level, in pixels. */
    private Set<String> spots(int level) throws Exception {
        Set<String> spots = new HashSet<>();
        Field prankBody = PrankItem.class.getDeclaredField("prankBody");
        prankBody.setAccessible(true);
        // The expected counts hold only if 200 items reach every spot the level offers.
        for (int i = 0; i < 200; i++) {
            PrankItem item = new PrankItem(activity, world, level);
            item.createBoxedBody();
            Body body = (Body) prankBody.get(item);
            assertEquals(PrankItem.PRANK_BODY, body.getUserData());
            // Metres times 32, rounded, gives whole pixels, so small float differences do not
            // split one spot into two.
            spots.add(Math.round(body.getPosition().x * 32) + "," + Math.round(body.getPosition().y * 32));
        }
        return spots;
    }
}
