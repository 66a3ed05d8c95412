package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: the x that centres an actor on a point (or right-aligns it, div 1). */
public final class ActorAlignX {
    /**
     * Example: width 80, div 2 and x 100 give 60, which centres the actor on 100. Div 1 gives 20,
     * putting its right edge at 100.
     */
    public static float alignX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    /**
     * Every method in this class returns this same value; only the names differ.
     */
    public static float centerX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float centeredX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float computeCenterX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float computeCenteredX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float align(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float alignCenterX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float computeOffset(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }
}
