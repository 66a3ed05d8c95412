package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined helper (R8): is the asset at path + extension loaded. */
public final class AssetChecks {
    public static boolean isLoaded(StringBuilder path, String extension, AssetManager manager, Class type) {
        // Appends in place, so path ends up holding the extension.
        return manager.isLoaded(path.append(extension).toString(), type);
    }
}
