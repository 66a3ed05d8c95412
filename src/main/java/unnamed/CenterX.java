package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): a base x plus a part of an actor's width. */
public final class CenterX {
    public static float of(Actor a, float div, float base) {
        // For example, base 10, width 60 and div 2 give 40.
        return base + a.getWidth() / div;
    }
}
