package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): the x n widths of an actor left of x. */
public final class SideX {
    /**
     * Returns x minus n widths. With width 60, n 2 and x 480, it gives 360.
     */
    public static float of(Actor a, float n, float x) {
        return x - a.getWidth() * n;
    }
}
