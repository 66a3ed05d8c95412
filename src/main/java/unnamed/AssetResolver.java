package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined asset lookup (R8): the path is the sound folder and name, the game adds the extension. */
public final class AssetResolver {
    public static Object resolve(MainScreen game, StringBuilder path, AssetManager manager) {
        String fileName = path.append(game.getAudioExtension()).toString();
        // The isLoaded test turns a missing asset into null, where a plain get would throw.
        return manager.isLoaded(fileName) ? manager.get(fileName) : null;
    }
}
