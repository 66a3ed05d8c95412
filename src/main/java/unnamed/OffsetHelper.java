package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): the x that centres an actor on a point. */
public final class OffsetHelper {
    public static float leftForCenter(Actor a, float div, float x) {
        // Example: x 300, width 100, div 2 gives 250, which centres it on 300.
        return x - a.getWidth() / div;
    }
}
