package unnamed;

import java.io.PrintStream;
import com.badlogic.gdx.assets.AssetManager;

/** Outlined asset helpers: the path is the builder's text plus the audio extension. */
public final class AssetLoadUtil {
    public static boolean isLoaded(StringBuilder path, String extension, AssetManager manager, Class type) {
        // With a type, the asset loaded under the name must also be of that type.
        return manager.isLoaded(path.append(extension).toString(), type);
    }

    public static boolean isLoaded(StringBuilder path, String extension, AssetManager manager) {
        // Without a type, any asset loaded under the name counts.
        return manager.isLoaded(path.append(extension).toString());
    }

    public static void load(StringBuilder path, String extension, AssetManager manager, Class type) {
        manager.load(path.append(extension).toString(), type);
    }

    public static void unload(StringBuilder path, String extension, AssetManager manager) {
        // Reference-counted: the asset is disposed only when its last reference is released.
        manager.unload(path.append(extension).toString());
    }

    public static void printValue(String text, int value, PrintStream out) {
        // Example: ("count ", 3) prints "count 3".
        out.println(text + value);
    }

    /** Outlined failure routine: the operation is not supported (a frozen map, an unhashable value). */
    public static void fail() {
        throw new UnsupportedOperationException();
    }
}
