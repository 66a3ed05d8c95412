package unnamed;

import com.badlogic.gdx.math.Vector2;

/**
 * A point of a traced shape (no file of the tree holds it; only TaskRunnable2's case 5, which no
 * code creates, names it): its position.
 */
public class TracePoint {
    /**
     * Final, so the point is changed in place, never replaced.
     */
    public final Vector2 position = new Vector2();
}
