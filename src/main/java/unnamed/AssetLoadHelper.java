package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined asset helper: queues dir + name + the audio extension. */
public final class AssetLoadHelper {
    public static void loadAsset(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        // Only queues the load; get works after the manager finishes it.
        manager.load(dir.append(name).append(game.getAudioExtension()).toString(), type);
    }
}
