package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import java.io.PrintStream;

/** R8-outlined helpers of ResumeableScreen: print a label with a number, unload path + extension. */
public final class PrintUnloadCalls {
    public static void printInt(StringBuilder label, int value, PrintStream out) {
        label.append(value);
        out.println(label.toString());
    }

    public static void unload(StringBuilder path, String extension, AssetManager manager) {
        // AssetManager throws if this path is not loaded or queued. The builder keeps the
        // extension.
        manager.unload(path.append(extension).toString());
    }
}
