package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: the x that centres an actor on x (div 2). */
public final class ImageAlignX {
    public static float computeLeftX(Actor actor, float div, float x) {
        // An actor 80 wide with div 2 and x 100 gives 60.
        return x - actor.getWidth() / div;
    }
}
