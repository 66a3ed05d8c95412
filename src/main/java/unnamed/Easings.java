package unnamed;

import com.badlogic.gdx.math.Interpolation;

/** The interpolations that TaskRunnable2's case 11 names (no file of the tree holds them). */
public final class Easings {
    public static final Interpolation smooth = Interpolation.smooth;
    /**
     * gentle is libGDX's sine curve under another name.
     */
    public static final Interpolation gentle = Interpolation.sine;

    /**
     * Holds constants only and is never instantiated.
     */
    private Easings() {
    }
}
