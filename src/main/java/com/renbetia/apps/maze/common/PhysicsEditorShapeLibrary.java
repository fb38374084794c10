/*
 * Reads named physics bodies from an XML asset once and builds them in the physics world on
 * demand. `open` walks the XML with a pull parser, turning each `body`, `fixture` and `polygon`
 * element into map entries, fixture material values and vertex arrays already converted to meters.
 * `createBody` then looks up a name and adds one Box2D fixture per stored polygon, so `open` must
 * run before any `createBody` call. The `bodies` map is the only state the two share.
 */
package com.renbetia.apps.maze.common;

import android.content.Context;
import android.util.Xml;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.debug.Debug;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

/**
 * Named bodies read from a shape file in assets. A body has fixtures, a fixture has convex
 * polygons whose vertices are pixels relative to the sprite centre, y up.
 */
public class PhysicsEditorShapeLibrary {

    /**
     * Keyed by the body's `name` attribute; each list holds that body's fixtures in file order. A
     * repeated name replaces the earlier list, and a body with no `name` attribute is stored under
     * the null key.
     */
    private final Map<String, List<FixtureShape>> bodies = new HashMap<>();

    /**
     * Parses every body of the file once. An unreadable file is logged and leaves the library
     * empty.
     */
    public void open(final Context context, final String assetPath) {
        // Try-with-resources closes the asset stream whether parsing ends normally or by an
        // exception.
        try (InputStream in = context.getAssets().open(assetPath)) {
            final XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser work out the encoding from the stream itself.
            parser.setInput(in, null);
            // These track the most recently opened body and fixture. A later fixture or polygon
            // tag is attached to them by document order alone, not by checking how the elements
            // are nested.
            List<FixtureShape> fixtures = null;
            FixtureShape fixture = null;
            // Only start tags do anything; text, end tags and other events are skipped until the
            // parser reports the end of the document.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Tag names other than these three are ignored, since the switch has no default.
                switch (parser.getName()) {
                    case "body":
                        fixtures = new ArrayList<>();
                        bodies.put(parser.getAttributeValue(null, "name"), fixtures);
                        break;
                    case "fixture":
                        fixture = new FixtureShape(parser);
                        fixtures.add(fixture);
                        break;
                    case "polygon":
                        // `nextText` reads the polygon element's text content and moves the parser
                        // to its end tag.
                        fixture.polygons.add(toVertices(parser.nextText()));
                        break;
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // A failure part way through keeps every body already put in the map, so the library
            // is empty only when nothing had been parsed yet.
            Debug.e(e);
        }
    }

    /**
     * Builds the named body with all its fixtures, placed at the entity's centre.
     */
    public Body createBody(final String name, final IEntity entity, final PhysicsWorld physicsWorld) {
        // Looks up a body that `open` parsed; an unknown name, or an empty library, throws instead
        // of returning null.
        final List<FixtureShape> fixtures = bodies.get(name);
        if (fixtures == null) {
            throw new IllegalArgumentException("No body named " + name);
        }
        final BodyDef bodyDef = new BodyDef();
        // A static body is never moved by forces or collisions.
        bodyDef.type = BodyDef.BodyType.StaticBody;
        // Pixels become meters by dividing by the ratio. With AndEngine's default of 32, an entity
        // at (400, 240) gives a body at (12.5, 7.5).
        bodyDef.position.set(entity.getX() / PIXEL_TO_METER_RATIO_DEFAULT, entity.getY() / PIXEL_TO_METER_RATIO_DEFAULT);
        final Body body = physicsWorld.createBody(bodyDef);
        for (FixtureShape fixture : fixtures) {
            for (Vector2[] polygon : fixture.polygons) {
                final PolygonShape shape = new PolygonShape();
                // Box2D needs each polygon to be convex with 3 to 8 vertices, so every `polygon`
                // element must already satisfy that.
                shape.set(polygon);
                final FixtureDef fixtureDef = new FixtureDef();
                fixtureDef.shape = shape;
                // Every polygon of one fixture gets that fixture's density, friction and
                // restitution.
                fixtureDef.density = fixture.density;
                fixtureDef.friction = fixture.friction;
                fixtureDef.restitution = fixture.restitution;
                body.createFixture(fixtureDef);
                // The body keeps its own copy of the shape.
                shape.dispose();
            }
        }
        // Fixtures are added in file order; if a body has no fixtures, the body comes back with
        // none.
        return body;
    }

    /**
     * "x,y x,y ..." in pixels to vertices in meters.
     */
    private static Vector2[] toVertices(final String text) {
        // Trimming first stops leading whitespace from producing an empty first token. For
        // example, " 0,0 32,0 32,64 " yields three points.
        final String[] points = text.trim().split("\\s+");
        final Vector2[] vertices = new Vector2[points.length];
        for (int i = 0; i < points.length; i++) {
            // Continuing the example with a ratio of 32, the points become (0,0), (1,0) and (1,2)
            // meters. A point with no comma, or a text that is not a number, throws an exception
            // that the catch in `open` does not cover.
            final String[] xy = points[i].split(",");
            vertices[i] = new Vector2(Float.parseFloat(xy[0]) / PIXEL_TO_METER_RATIO_DEFAULT,
                    Float.parseFloat(xy[1]) / PIXEL_TO_METER_RATIO_DEFAULT);
        }
        return vertices;
    }

    /**
     * Holds one fixture's material values together with its polygons, each polygon already in
     * meters.
     */
    private static class FixtureShape {
        final float density, friction, restitution;
        final List<Vector2[]> polygons = new ArrayList<>();

        FixtureShape(final XmlPullParser parser) {
            // A missing attribute makes `getAttributeValue` return null, and
            // `Float.parseFloat(null)` then throws a NullPointerException.
            density = Float.parseFloat(parser.getAttributeValue(null, "density"));
            friction = Float.parseFloat(parser.getAttributeValue(null, "friction"));
            restitution = Float.parseFloat(parser.getAttributeValue(null, "restitution"));
        }
    }
}
