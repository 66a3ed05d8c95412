package unnamed;

import com.badlogic.gdx.graphics.Color;

/** Static helpers of GameScreen and GameOneScreen; the work is TextHelper's. */
public final class GameUtils {
    /** A random int in low..high (both ends) other than the two excluded values. */
    public static int randomExcluding(int low, int high, int exclusion1, int exclusion2) {
        return TextHelper.randomExcluding(low, high, exclusion1, exclusion2);
    }

    /**
     * Turns the hex text into a colour with the given alpha; how the text is read is up to
     * TextHelper.
     */
    public static Color colorFromHex(String hex, float alpha) {
        return TextHelper.hexToColor(hex, alpha);
    }
}
