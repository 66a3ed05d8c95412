package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of ResumeableScreen. */
public final class OffsetXCalls {
    public static float minusHalfWidth(Actor actor, float divisor, float x) {
        // Example: x 300, width 100, divisor 2 gives 250.
        return x - actor.getWidth() / divisor;
    }
}
