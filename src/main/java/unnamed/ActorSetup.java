package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper: colours an actor. */
public final class ActorSetup {
    public static void apply(float r, float g, float b, float a, Actor actor) {
        // The actor comes last and alpha is the fourth float.
        actor.setColor(r, g, b, a);
    }
}
