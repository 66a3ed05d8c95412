package unnamed;

import java.io.PrintStream;

import com.badlogic.gdx.assets.AssetManager;

/** Outlined asset checks: the path is the folder, then the name, then the game's audio extension. */
public final class AssetChecker {
    public static boolean isLoaded(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        // Appending changes dir, so use a fresh builder for each check or the name repeats.
        dir.append(name);
        // True only once the asset is fully loaded, not while it is still queued.
        return manager.isLoaded(dir.append(game.getAudioExtension()).toString(), type);
    }

    public static void load(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        dir.append(name);
        // Only queues the asset; isLoaded stays false until the manager finishes loading it.
        manager.load(dir.append(game.getAudioExtension()).toString(), type);
    }

    public static boolean exists(MainScreen game, StringBuilder path, AssetManager manager, Class type) {
        // path gains the extension in place, so the builder cannot be reused.
        return manager.isLoaded(path.append(game.getAudioExtension()).toString(), type);
    }

    public static boolean isPresent(MainScreen game, StringBuilder path, AssetManager manager, Class type) {
        return manager.isLoaded(path.append(game.getAudioExtension()).toString(), type);
    }

    public static void printAppended(StringBuilder text, String more, PrintStream out) {
        // text keeps the appended part after printing.
        out.println(text.append(more).toString());
    }

    public static boolean isAvailable(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        dir.append(name);
        return manager.isLoaded(dir.append(game.getAudioExtension()).toString(), type);
    }

    public static boolean hasAssetOfType(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        dir.append(name);
        return manager.isLoaded(dir.append(game.getAudioExtension()).toString(), type);
    }

    public static boolean isLoaded(MainScreen game, StringBuilder path, AssetManager manager, Class type) {
        return manager.isLoaded(path.append(game.getAudioExtension()).toString(), type);
    }

    public static boolean exists(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        dir.append(name);
        return manager.isLoaded(dir.append(game.getAudioExtension()).toString(), type);
    }

    /**
     * R8 stores an unboxed enum as ordinal + 1; the decompiled protobuf messages call this outline
     * to get the ordinal back.
     */
    public static int methodOrdinal(int value) {
        // Example: 1 gives 0 and 3 gives 2; 0 gives -1, which is no valid ordinal.
        return value - 1;
    }

    public static int methodIndex(int value) {
        return methodOrdinal(value);
    }

    public static int toIndex(int value) {
        return methodOrdinal(value);
    }

    /** True when the sound dir + name + audio extension is not loaded yet (= !isLoaded). */
    public static boolean needsLoad(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        // Goes through isLoaded once, so dir is appended to exactly once.
        return !isLoaded(dir, name, game, manager, type);
    }
}
