package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined asset checks: the path is the folder, then the name, then the game's audio extension. */
public final class AssetChecker {
    public static boolean isLoaded(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        dir.append(name);
        return manager.isLoaded(dir.append(game.getAudioExtension()).toString(), type);
    }
}
