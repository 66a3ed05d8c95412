package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helpers of ResumeableScreen. */
public final class OffsetCalls {
    /** x - width / divisor: the left edge that centres actor on x when divisor is 2. */
    public static float minusHalfWidth(Actor actor, float divisor, float x) {
        // Example: x 300, width 100, divisor 2 gives 250.
        return x - actor.getWidth() / divisor;
    }

    /** The x that puts actor's right edge margin to the left of right. */
    public static float leftOf(Actor actor, float right, float margin) {
        // Example: right 800, width 120, margin 20 gives 660.
        return right - actor.getWidth() - margin;
    }
}
