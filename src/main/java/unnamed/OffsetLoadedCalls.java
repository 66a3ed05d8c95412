package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined helpers of ResumeableScreen. */
public final class OffsetLoadedCalls {
    public static float minusHalfWidth(Actor actor, float divisor, float x) {
        // Example: x 300, width 80, divisor 2 gives 260.
        return x - actor.getWidth() / divisor;
    }

    /** Is path + extension loaded, whatever its type. */
    public static boolean isLoaded(StringBuilder path, String extension, AssetManager manager) {
        // Appends to the caller's builder, so reusing it adds the extension twice.
        return manager.isLoaded(path.append(extension).toString());
    }
}
