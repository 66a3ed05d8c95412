package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/** Outlined helpers (R8): spline points and placing. */
public final class SceneHelpers {
    public static void addPoint(Array<Vector2> points) {
        points.add(new Vector2());
    }

    /**
     * Only y is adjusted: with div 2 the actor sits half of a's height below y, at the given x.
     */
    public static void placeOnTop(Actor a, float div, float y, Actor actor, float x) {
        actor.setPosition(x, y - a.getHeight() / div);
    }
}
