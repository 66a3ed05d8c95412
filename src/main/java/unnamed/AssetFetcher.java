package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined asset helper: the loaded asset at dir + name + the audio extension. */
public final class AssetFetcher {
    public static Object fetch(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        // Throws if the asset is not loaded, and dir is left holding the full path.
        return manager.get(dir.append(name).append(game.getAudioExtension()).toString(), type);
    }
}
