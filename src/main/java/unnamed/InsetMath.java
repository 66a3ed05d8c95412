package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of SlotTouchListener. */
public final class InsetMath {
    public static float subtractWidthPart(Actor actor, float divisor, float x) {
        // An actor 80 wide with divisor 4 and x 100 gives 80.
        return x - actor.getWidth() / divisor;
    }
}
