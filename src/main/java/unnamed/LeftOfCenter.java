package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: the x that centres the actor on x (div 2). */
public final class LeftOfCenter {
    public static float compute(Actor actor, float div, float x) {
        // With div 2 and width 30, an x of 45 gives 30.
        return x - actor.getWidth() / div;
    }
}
