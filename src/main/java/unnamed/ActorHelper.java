package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper: tints an actor with the given colour components. */
public final class ActorHelper {
    public static void configure(float r, float g, float b, float a, Actor actor) {
        // The components are used as given. libGDX colours run from 0 to 1.
        actor.setColor(r, g, b, a);
    }
}
