/*
 * Starts the activity once and checks the whole initial setup: engine options, window flags, view
 * layout, scene background, the physics world and its contact listener, the parsed shapes, the ad
 * objects, and the menu's entities in order.
 */
package com.renbetia.apps.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.renbetia.apps.maze.advertising.MazeAdvertising;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest extends GameTestSupport {

    @Test
    public void startSetsUpEngineLayoutSceneAndMenu() {
        // Ad fill is on for this start, before the ad objects are checked.
        MobileAds.setTestFill(true);
        start();

        EngineOptions options = activity.onCreateEngineOptions();
        // This 800x480 camera is the one `GameTestSupport.touch` maps onto.
        assertEquals(800, options.getCamera().getWidth(), 0);
        assertEquals(480, options.getCamera().getHeight(), 0);
        assertTrue(options.getAudioOptions().needsSound());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        ViewGroup content = activity.findViewById(R.id.content_container);
        assertTrue(content.getChildAt(0) instanceof RenderSurfaceView);
        ViewGroup ads = activity.findViewById(R.id.advertising_container);
        assertTrue(ads.getChildAt(0) instanceof AdView);

        Scene scene = scene();
        assertEquals(0.09804f, scene.getBackground().getRed(), 1e-5);
        assertEquals(0.6274f, scene.getBackground().getGreen(), 1e-5);
        assertEquals(0.8784f, scene.getBackground().getBlue(), 1e-5);
        // Reads the Box2D `World` wrapped inside AndEngine's `PhysicsWorld`.
        World world = get(get(activity, "physicsWorld"), "mWorld");
        // With zero gravity, the bubble moves only when the game moves it.
        assertEquals(new Vector2(0, 0), world.getGravity());
        assertNotNull(get(world, "contactListener"));
        // The shape library's map has four entries, one per body name in the shape file.
        assertEquals(4, ((Map<?, ?>) get(get(activity, "physicsEditorShapeLibrary"), "bodies")).size());
        assertNotNull(get(MazeAdvertising.getInstance(), "interstitial"));
        assertNotNull(get(MazeAdvertising.getInstance(), "rewardedVideoAd"));

        List<Class<?>> shown = new ArrayList<>();
        for (int i = 0; i < scene.getChildCount(); i++) {
            shown.add(scene.getChildByIndex(i).getClass());
        }
        // The menu builds a background sprite, two buttons and the title text, in that order, so
        // the title is at index 3.
        assertEquals(List.of(Sprite.class, ButtonSprite.class, ButtonSprite.class, Text.class), shown);
        Text title = (Text) scene.getChildByIndex(3);
        assertEquals(activity.getString(R.string.menu_title), title.getText());
        Font font = get(menu(), "titleTextFont");
        // The title font's paint colour comes from the `mazeblue` resource.
        assertEquals(activity.getColor(R.color.mazeblue), font.getPaint().getColor());
        assertTrue(menu().isActive());
    }
}
