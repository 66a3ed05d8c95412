package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): a base y plus a part of an actor's height. */
public final class ButtonMath {
    public static float buttonOffsetY(Actor a, float div, float base) {
        // For example, base 200, height 90 and div 3 give 230.
        return base + a.getHeight() / div;
    }
}
