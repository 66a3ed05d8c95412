package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of GameScreen2. */
public final class EdgeMath {
    /** The x that puts actor's right edge margin to the left of right. */
    public static float insetFromRight(Actor actor, float right, float margin) {
        // Example: width 100, right 1024, margin 20 gives x = 904.
        return right - actor.getWidth() - margin;
    }
}
