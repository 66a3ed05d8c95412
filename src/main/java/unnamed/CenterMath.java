package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of GameScreen2. */
public final class CenterMath {
    /** x + width / divisor: the centre of an actor whose left edge is x, when divisor is 2. */
    public static float plusHalfWidth(Actor actor, float divisor, float x) {
        // For example, x 10, width 60 and divisor 2 give 40.
        return x + actor.getWidth() / divisor;
    }
}
