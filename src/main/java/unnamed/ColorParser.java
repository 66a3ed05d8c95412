package unnamed;

import com.badlogic.gdx.graphics.Color;

/** Outlined colour helper: a colour from "rrggbb" with the given alpha. */
public final class ColorParser {
    public static Color fromHex(String hex, float alpha) {
        // Parsing, and what happens on a bad string, follow TextHelper.parseHexColor.
        return TextHelper.parseHexColor(hex, alpha);
    }
}
