package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): tints an actor. */
public final class ColorTint {
    public static void tint(float r, float g, float b, float alpha, Actor actor) {
        // Replaces the whole colour, alpha included, with these four values.
        actor.setColor(r, g, b, alpha);
    }
}
