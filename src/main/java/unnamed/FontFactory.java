package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** Static font and random helpers of GameScreen2 and SkinResources; the work is TextHelper's. */
public final class FontFactory {
    public static BitmapFont createFont(int size, String fontPath) {
        return TextHelper.createFont(size, fontPath);
    }

    /** MilkyNice at size with a border of the given width and colour. */
    public static BitmapFont createColoredFont(int size, float borderWidth, Color borderColor) {
        // Size, border width and border colour pass through; the face comes from
        // TextHelper.createPlainFont.
        return TextHelper.createPlainFont(size, borderWidth, borderColor);
    }

    public static int randomExcluding(int low, int high, int exclusion1, int exclusion2) {
        // Arguments pass in the same order; range ends and exclusion rules are TextHelper's.
        return TextHelper.randomExcluding(low, high, exclusion1, exclusion2);
    }
}
