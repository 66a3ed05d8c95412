package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): puts a label just above its button. */
public final class LabelPlacement {
    public static void placeAbove(Actor a, float y, Actor actor, float x) {
        // If a is 50 high and y is 100, the actor's bottom lands at 150.
        actor.setPosition(x, y + a.getHeight());
    }
}
