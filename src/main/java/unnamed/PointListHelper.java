package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/** Outlined helpers (R8): one more point for a spline's point list; placing an actor. */
public final class PointListHelper {
    public static void addPoint(Array<Vector2> points) {
        // The new point starts at zero, and the caller sets it.
        points.add(new Vector2());
    }

    public static void placeAt(Actor a, float div, float y, Actor actor, float x) {
        // With div 2, a's height is centred on y: height 50 and y 200 give 175.
        actor.setPosition(x, y - a.getHeight() / div);
    }
}
