package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of GameScreen2. */
public final class LabelCenterMath {
    /** x - width / divisor: the left edge that centres actor on x when divisor is 2. */
    public static float minusHalfWidth(Actor actor, float divisor, float x) {
        // Width 80, divisor 2 and x 200 give a left edge of 160.
        return x - actor.getWidth() / divisor;
    }
}
