package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper (R8): with div 2 it gives the x that centres the actor on x. */
public final class ActorOriginX {
    /**
     * Width 60, div 2, x 100 gives 70, so the actor spans 70 to 130.
     */
    public static float get(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }
}
