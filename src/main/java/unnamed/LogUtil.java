package unnamed;

import java.io.PrintStream;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.assets.AssetManager;

/** Outlined helper (R8): unloads the asset at path + extension. */
public final class LogUtil {
    public static void unload(StringBuilder path, String extension, AssetManager manager) {
        // The builder passed in keeps the appended extension.
        manager.unload(path.append(extension).toString());
    }

    public static void log(String message) {
        System.out.println(message);
    }

    public static void log(StringBuilder builder, int value, PrintStream out) {
        // Like the next two methods, this leaves the value appended to the caller's builder.
        out.println(builder.append(value));
    }

    public static void printBuilderValue(StringBuilder builder, int value, PrintStream out) {
        out.println(builder.append(value));
    }

    public static void appendAndPrint(StringBuilder builder, int value, PrintStream out) {
        out.println(builder.append(value));
    }

    public static void logWithFlag(StringBuilder builder, boolean flag, Application app, String tag) {
        // Goes through the application logger, so it is written only when the log level lets info
        // messages through.
        app.log(tag, builder.append(flag).toString());
    }

    /** Queues the asset at path + the game's audio extension. */
    public static void loadAsset(MainScreen game, StringBuilder path, AssetManager manager, Class type) {
        // The extension follows the platform: ".mp3" on platform 2, ".ogg" otherwise.
        manager.load(path.append(game.getAudioExtension()).toString(), type);
    }
}
