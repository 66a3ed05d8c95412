package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of ResumeableScreen. */
public final class RightAlignCalls {
    /** The x that puts actor's right edge margin to the left of right. */
    public static float rightOf(Actor actor, float right, float margin) {
        // For example, right 800, width 100 and margin 20 give x 680.
        return right - actor.getWidth() - margin;
    }
}
