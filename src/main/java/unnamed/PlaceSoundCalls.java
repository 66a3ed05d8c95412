package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/** R8-outlined helpers of ResumeableScreen. */
public final class PlaceSoundCalls {
    /** Puts target at x, with actor's centre (height / divisor above its bottom) on centerY. */
    public static void placeCentered(Actor actor, float divisor, float centerY, Actor target, float x) {
        // With divisor 2 and height 60, centerY 100 gives y 70.
        target.setPosition(x, centerY - actor.getHeight() / divisor);
    }

    /** The loaded asset at path + the game's audio extension, or null when it is not loaded. */
    public static Object getSound(MainScreen game, StringBuilder path, AssetManager manager) {
        // The extension is appended to the caller's builder, which stays changed after the call.
        String name = path.append(game.getAudioExtension()).toString();
        return manager.isLoaded(name) ? manager.get(name) : null;
    }

    public static void addVector(Array<Vector2> vectors) {
        // Adds a zero vector for the caller to set.
        vectors.add(new Vector2());
    }
}
