package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helpers: offsets by the actor's width. */
public final class ActorOffsets {
    /** The x that lies n widths of the actor to the left of x. */
    public static float leftOf(Actor actor, float n, float x) {
        // Multiplies, unlike centeredLeft, which divides. Width 50, n 3, x 400 gives 250.
        return x - actor.getWidth() * n;
    }

    /** The x that centres the actor on x (div 2). */
    public static float centeredLeft(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }
}
