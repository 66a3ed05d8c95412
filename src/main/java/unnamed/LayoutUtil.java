package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of XylophoneScreen. */
public final class LayoutUtil {
    /** Puts actor at x, standing on top of reference when y is reference's bottom. */
    public static void placeAt(Actor reference, float y, Actor actor, float x) {
        // If reference is 60 high and y is 40, the actor's bottom lands at 100.
        actor.setPosition(x, y + reference.getHeight());
    }
}
