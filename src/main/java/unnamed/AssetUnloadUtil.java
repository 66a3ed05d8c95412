package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined asset helper (R8): unloads the asset at the builder's text plus the extension. */
public final class AssetUnloadUtil {
    public static void unload(StringBuilder path, String extension, AssetManager manager) {
        // Reference-counted: the asset is disposed only when its last reference is released.
        manager.unload(path.append(extension).toString());
    }
}
