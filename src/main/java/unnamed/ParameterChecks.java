package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The levels of the math menu as ids (an enum whose constants were turned into ints): levelIds
 * lists them in menu order and nameOf gives each one's name, which is also its button's atlas
 * region, its translation key and the key TaskRunner4 opens the level by. Also outlined helpers
 * of the same merged class.
 */
public final class ParameterChecks {
    /**
     * Ids start at 1, and nameOf maps id n to names[n - 1], so both arrays must stay the same
     * length.
     */
    public static final int[] levelIds = {1, 2, 3, 4, 5, 6, 7, 8};

    public static final String[] names = {"buttonLearningNumbers", "buttonLearningTime", "buttonSolarSystem",
            "belajarAnatomi", "buttonGameAddition", "buttonGameSubtraction", "buttonGameMultiplication",
            "buttonGameDivision"};

    public static String nameOf(int id) {
        // Example: nameOf(3) is "buttonSolarSystem". Ids outside 1–8 throw
        // ArrayIndexOutOfBoundsException.
        return names[id - 1];
    }

    /** Places actor at x, with y lowered by a part of a's height (div 2 centres on y). */
    public static void placeImage(Actor a, float div, float y, Actor actor, float x) {
        // Example: a height 80, div 2, y 300 places actor at (x, 260).
        actor.setPosition(x, y - a.getHeight() / div);
    }

    /** The asset loaded at path + the audio extension, or null. */
    public static Object findAsset(MainScreen game, StringBuilder path, AssetManager manager) {
        // Appends to the caller's builder, so the same builder cannot be reused for another
        // lookup.
        String p = path.append(game.getAudioExtension()).toString();
        // Returns null instead of throwing when the file is not loaded.
        return manager.isLoaded(p) ? manager.get(p) : null;
    }

    public static Object getSound(MainScreen game, StringBuilder path, AssetManager manager) {
        String p = path.append(game.getAudioExtension()).toString();
        return manager.isLoaded(p) ? manager.get(p) : null;
    }

    /** Outlined null-property failures of the same merged class ("Null name", "Null parameterKey"). */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new NullPointerException(message);
    }
}
