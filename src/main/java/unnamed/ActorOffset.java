package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: the x that puts the actor's width (or a part of it) left of x. */
public final class ActorOffset {
    /**
     * Worked example: width 100, div 2, x 400 gives 350; div 1 gives 300.
     */
    public static float computeX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float leftOf(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float offsetX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }
}
