package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): puts a label just above its button. */
public final class LabelPositioner {
    public static void placeAbove(Actor a, float y, Actor actor, float x) {
        // If a is 30 high and y is 200, the actor's bottom lands at 230.
        actor.setPosition(x, y + a.getHeight());
    }

    public static float centeredX(Actor a, float div, float x) {
        // With div 2 and width 70, an x of 150 gives 115.
        return x - a.getWidth() / div;
    }
}
