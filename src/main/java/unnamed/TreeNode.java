package unnamed;

import com.badlogic.gdx.math.Vector2;

/** A point of the family tree drawing, in stage coordinates (read from familyTreeNodes.json). */
public final class TreeNode {
    public Vector2 position;
}
