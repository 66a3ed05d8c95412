package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper (R8): the x that puts an actor's right edge a margin left of right. */
public final class RightAlignedPosition {
    public static float leftForRight(Actor actor, float right, float margin) {
        // For example, right 800, width 100 and margin 20 give x 680.
        return right - actor.getWidth() - margin;
    }
}
