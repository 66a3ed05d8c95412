package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import java.io.PrintStream;

/** R8-outlined helpers of ResumeableScreen: print a label with a text, is a sound clip loaded. */
public final class PrintLoadedCalls {
    public static void printString(StringBuilder label, String value, PrintStream out) {
        // The text is appended to the caller's builder, which stays changed.
        label.append(value);
        out.println(label.toString());
    }

    /** Is path + the game's audio extension loaded as type. */
    public static boolean isLoaded(MainScreen game, StringBuilder path, AssetManager manager, Class type) {
        // The extension is appended to path itself, so calling again with the same builder adds it
        // twice.
        return manager.isLoaded(path.append(game.getAudioExtension()).toString(), type);
    }

    /** Is dir + name + the game's audio extension loaded as type. */
    public static boolean isAudioLoaded(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        // Both the path and the class must match. An asset loaded as another type counts as not
        // loaded.
        return manager.isLoaded(dir.append(name).append(game.getAudioExtension()).toString(), type);
    }
}
