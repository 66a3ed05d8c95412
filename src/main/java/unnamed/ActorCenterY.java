package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper (R8): with div 2 and the actor's y it gives the actor's centre y. */
public final class ActorCenterY {
    /**
     * Example: an actor at y 100 that is 40 high, with div 2, gives 120, its centre.
     */
    public static float get(Actor actor, float div, float y) {
        return y + actor.getHeight() / div;
    }

    public static float computeCenterY(Actor actor, float div, float y) {
        return y + actor.getHeight() / div;
    }
}
