package unnamed;

import com.badlogic.gdx.graphics.Color;

/** Colours of the paint screen's tool buttons and effects. */
public final class Palette {
    /** The brush size dot. */
    public static final Color dotTint = new Color(Color.BLACK);
    /** A tool button that is on, and one that is off. */
    public static final Color checkedTint = new Color(Color.WHITE);
    /**
     * These are copies, so changing them leaves the libGDX colour constants untouched.
     */
    public static final Color uncheckedTint = new Color(Color.LIGHT_GRAY);
    /** The sparkle over the brush button. */
    public static final Color TINT = new Color(Color.GOLD);
}
