package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helpers on an actor's edges. */
public final class ActorEdges {
    /** The x that centres the actor on x (div 2). */
    public static float centeredLeft(Actor actor, float div, float x) {
        // Example: width 80, div 2 and x 100 give 60.
        return x - actor.getWidth() / div;
    }

    /** The x that puts the actor's right edge margin units left of right. */
    public static float rightAligned(Actor actor, float right, float margin) {
        // Example: right 480, width 100 and margin 20 give 360.
        return right - actor.getWidth() - margin;
    }
}
