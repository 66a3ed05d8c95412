package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): the x one actor width and a gap left of x. */
public final class Positions {
    public static float offsetX(Actor actor, float x, float gap) {
        // Width 100, x 500 and gap 20 give 380.
        return x - actor.getWidth() - gap;
    }
}
