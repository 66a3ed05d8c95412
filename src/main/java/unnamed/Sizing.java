package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helpers (R8): sizing and placing helpers. */
public final class Sizing {
    /**
     * A div of 2 gives x minus half the actor's width.
     */
    public static float leftOf(Actor a, float div, float x) {
        return x - a.getWidth() / div;
    }

    public static void fillWidth(float inset, float width, Actor bar, Actor fill) {
        // The inset is taken off the bar's height only; the width is used as given.
        fill.setSize(width, bar.getHeight() - inset);
    }

    public static float besideRight(Actor a, float right, float gap) {
        // With right 800, width 60 and gap 14, it gives 726.
        return right - a.getWidth() - gap;
    }
}
