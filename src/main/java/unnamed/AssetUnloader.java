package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined helper (R8): unloads the asset at path + extension. */
public final class AssetUnloader {
    public static void unload(StringBuilder path, String extension, AssetManager manager) {
        // path keeps the appended extension afterwards, so build a fresh one for each call.
        manager.unload(path.append(extension).toString());
    }
}
