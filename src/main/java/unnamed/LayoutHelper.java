package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of GameScreen. */
public final class LayoutHelper {
    /** x - width / divisor: the left edge that centres actor on x when divisor is 2. */
    public static float leftOfCenter(Actor actor, float divisor, float x) {
        // Width 50, divisor 2 and x 125 give a left edge of 100.
        return x - actor.getWidth() / divisor;
    }
}
