package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): the x that centres a button on a point. */
public final class Strings {
    /**
     * Subtracts width/div from x: with div 2, x 100 and width 40 the result is 80.
     */
    public static float computeRightAlignedX(Actor a, float div, float x) {
        return x - a.getWidth() / div;
    }
}
