package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of SlotTouchListener. */
public final class HeightMath {
    /**
     * An actor 60 high with divisor 2 and y 10 gives 40.
     */
    public static float addHeightPart(Actor actor, float divisor, float y) {
        return y + actor.getHeight() / divisor;
    }
}
