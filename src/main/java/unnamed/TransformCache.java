/*
 * Holds a map from scene nodes to their libGDX Matrix4 transforms.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;

public final class TransformCache {
    public KeyedMap<SceneNode, Matrix4> matrices;
}
