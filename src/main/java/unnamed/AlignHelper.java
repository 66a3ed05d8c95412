package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined asset helpers: the path is the folder, then the name, then the game's audio extension. */
public final class AlignHelper {
    /** The loaded asset, or null when nothing is loaded under the path. */
    public static Object findAsset(StringBuilder dir, String name, MainScreen game, AssetManager manager) {
        dir.append(name);
        return manager.get(dir.append(game.getAudioExtension()).toString(), false);
    }

    public static void unload(StringBuilder dir, String name, MainScreen game, AssetManager manager) {
        dir.append(name);
        manager.unload(dir.append(game.getAudioExtension()).toString());
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /** Outlined argument check failure of the billing flow builder: always throws. */
    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }
}
