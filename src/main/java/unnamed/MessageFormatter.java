package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined helper (R8): unloads the asset at path + extension. */
public final class MessageFormatter {
    public static void unload(StringBuilder path, String extension, AssetManager manager) {
        // append changes the caller's builder, so a second call with the same builder adds the
        // extension twice.
        manager.unload(path.append(extension).toString());
    }

    /** Outlined concat: prefix followed by the builder's text. */
    public static String concat(String prefix, StringBuilder rest) {
        // An empty builder returns prefix as is.
        return prefix.concat(rest.toString());
    }
}
