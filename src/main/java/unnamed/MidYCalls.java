package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of ResumeableScreen. */
public final class MidYCalls {
    /** y + height / divisor: the centre of an actor whose bottom edge is y, when divisor is 2. */
    public static float midY(Actor actor, float divisor, float y) {
        // Example: y 10, height 60, divisor 2 gives 40, the centre.
        return y + actor.getHeight() / divisor;
    }
}
