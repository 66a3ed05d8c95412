package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): tints an actor. */
public final class Tint {
    /**
     * Components are libGDX colour floats, normally 0 to 1; alpha 0 hides the actor.
     */
    public static void apply(float r, float g, float b, float alpha, Actor actor) {
        actor.setColor(r, g, b, alpha);
    }
}
