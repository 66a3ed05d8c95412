package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: x plus a part of an actor's width (div 2: its centre when x is its left). */
public final class HalfWidthOffset {
    /**
     * An actor 100 wide at x 40 with div 2 gives 90.
     */
    public static float apply(Actor actor, float div, float x) {
        return x + actor.getWidth() / div;
    }

    /** The other outline of the pair: x less a part of the width (div 2: centres the actor on x). */
    public static float minusHalfWidth(Actor actor, float div, float x) {
        // An actor 100 wide with div 2 and x 90 gives 40.
        return x - actor.getWidth() / div;
    }
}
