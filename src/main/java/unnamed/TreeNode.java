package unnamed;

import com.badlogic.gdx.math.Vector2;

/**
 * A point of the family tree drawing, in stage coordinates (read from familyTreeNodes.json).
 * `actor` is the same Vector2 as `position` (TaskRunnable9's name for it).
 */
public final class TreeNode {
    /**
     * Null until set; the class builds no vector of its own.
     */
    public Vector2 position;
    public Vector2 actor;
}
