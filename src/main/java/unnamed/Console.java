package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined asset checks (R8): the path is the sound folder and name, the game adds the extension. */
public final class Console {
    public static boolean exists(MainScreen game, StringBuilder path, AssetManager manager, Class type) {
        // append changes the caller's builder, so each call adds the extension again; pass a fresh
        // builder each time.
        return manager.isLoaded(path.append(game.getAudioExtension()).toString(), type);
    }

    public static boolean isAssetAvailable(MainScreen game, StringBuilder path, AssetManager manager, Class type) {
        return manager.isLoaded(path.append(game.getAudioExtension()).toString(), type);
    }
}
