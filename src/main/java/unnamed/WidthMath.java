package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of SlotTouchListener. */
public final class WidthMath {
    public static float addWidthPart(Actor actor, float divisor, float x) {
        // Adds a fraction of the width to x. For example, width 120 with divisor 2 gives x + 60.
        return x + actor.getWidth() / divisor;
    }
}
