package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/** R8-outlined helpers of ResumeableScreen: fetch a loaded sound clip. */
public final class AssetCalls {
    /** The asset dir + name + the game's audio extension, as type. */
    public static Object getAudio(StringBuilder dir, String name, MainScreen game, AssetManager manager, Class type) {
        // Leaves dir holding the whole path. A typed get throws when the asset is not loaded.
        return manager.get(dir.append(name).append(game.getAudioExtension()).toString(), type);
    }

    /** The asset path + the game's audio extension, as type. */
    public static Object get(MainScreen game, StringBuilder path, AssetManager manager, Class type) {
        // path gains the extension in place, so do not reuse the builder.
        return manager.get(path.append(game.getAudioExtension()).toString(), type);
    }
}
