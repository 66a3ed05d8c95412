package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

/** Outlined asset helpers: the path is the folder, then the name, then the game's audio extension. */
public final class AlignHelper {
    /** The loaded asset, or null when nothing is loaded under the path. */
    public static Object findAsset(StringBuilder dir, String name, MainScreen game, AssetManager manager) {
        // Both appends change dir, so afterwards it holds the full path. Pass a fresh builder for
        // each call.
        dir.append(name);
        return manager.get(dir.append(game.getAudioExtension()).toString(), false);
    }

    public static void unload(StringBuilder dir, String name, MainScreen game, AssetManager manager) {
        dir.append(name);
        // AssetManager counts references, so this disposes the asset only when its last reference
        // is released.
        manager.unload(dir.append(game.getAudioExtension()).toString());
    }

    /**
     * A null first argument throws NullPointerException, while a null later argument appends the
     * text "null".
     */
    public static String concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /** Outlined argument check failure of the billing flow builder: always throws. */
    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Places actor at x, with y lowered by a part of a's height (div 2 centres it on y). */
    public static void placeAbove(Actor a, float div, float y, Actor actor, float x) {
        // Only actor moves; a supplies the height. Height 50, div 2, y 200 gives 175.
        actor.setPosition(x, y - a.getHeight() / div);
    }

    /** The loaded asset at the path plus the audio extension, or null. */
    public static Object get(MainScreen game, StringBuilder path, AssetManager manager) {
        // Changes path: a second call on the same builder appends the extension twice.
        return manager.get(path.append(game.getAudioExtension()).toString(), false);
    }

    public static Object getAsset(MainScreen game, StringBuilder path, AssetManager manager) {
        return manager.get(path.append(game.getAudioExtension()).toString(), false);
    }

    public static float alignX(Actor a, float div, float x) {
        return x - a.getWidth() / div;
    }

    /**
     * Same as findAsset with a folder and a name, and it leaves dir holding the full path too.
     */
    public static Object find(StringBuilder dir, String name, MainScreen game, AssetManager manager) {
        dir.append(name);
        return manager.get(dir.append(game.getAudioExtension()).toString(), false);
    }

    public static Object find(MainScreen game, StringBuilder path, AssetManager manager) {
        return manager.get(path.append(game.getAudioExtension()).toString(), false);
    }

    /** Same as placeAbove (callers' other names). */
    public static void setCenteredPosition(Actor a, float div, float y, Actor actor, float x) {
        placeAbove(a, div, y, actor, x);
    }

    /** The loaded asset at the path plus the audio extension, or null (as get). */
    public static Object findAsset(MainScreen game, StringBuilder path, AssetManager manager) {
        return get(game, path, manager);
    }

    /** Same as placeAbove (callers' other names). */
    public static void placeRelative(Actor a, float div, float y, Actor actor, float x) {
        placeAbove(a, div, y, actor, x);
    }

    public static void alignActor(Actor a, float div, float y, Actor actor, float x) {
        placeAbove(a, div, y, actor, x);
    }

    /** Same as unload (callers' other names). */
    public static void unloadAsset(StringBuilder dir, String name, MainScreen game, AssetManager manager) {
        unload(dir, name, game, manager);
    }

    /** Outlined Dagger null check (ParcelFieldWriter): throws NullPointerException(message). */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** Queues dir + name + audio extension as a Sound. */
    public static void queueLoad(StringBuilder dir, String name, MainScreen game, AssetManager manager) {
        // Only queues the sound. It can be fetched after the manager's update or finishLoading
        // completes it.
        manager.load(dir.append(name).append(game.getAudioExtension()).toString(), Sound.class);
    }
}
