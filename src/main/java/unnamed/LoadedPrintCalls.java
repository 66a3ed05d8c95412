package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import java.io.PrintStream;

/** R8-outlined helpers of ResumeableScreen. */
public final class LoadedPrintCalls {
    /** Is path + extension loaded as type. */
    public static boolean isLoaded(StringBuilder path, String extension, AssetManager manager, Class type) {
        // append changes the caller's builder, which keeps the extension afterwards.
        return manager.isLoaded(path.append(extension).toString(), type);
    }

    public static void printInt(String label, int value, PrintStream out) {
        out.println(label + value);
    }
}
