package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The word game's (ResumeableScreen) static text and colour helpers; the work is TextHelper's
 * (MainScreen.fontFactory).
 */
public final class FontGenerator {
    /**
     * toColor and parseColor make the same call.
     */
    public static Color toColor(String hex, float alpha) {
        return TextHelper.hexToColor(hex, alpha);
    }

    public static Color parseColor(String hex, float alpha) {
        return TextHelper.hexToColor(hex, alpha);
    }

    public static BitmapFont generateFont(int size, String fontPath) {
        return TextHelper.createFont(size, fontPath);
    }

    /** A syllable as its button shows it: the special vowel marks folded to plain letters. */
    public static String formatSyllable(String syllable) {
        // The result is only for display; folding drops the marks, so keep the original syllable
        // for storing or comparing.
        return TextHelper.stripAccents(syllable);
    }
}
