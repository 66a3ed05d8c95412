package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined helper of ResumeableScreen: tints actor with a hex colour. */
public final class TintCalls {
    public static void tint(TextHelper helper, String hex, float alpha, Actor actor) {
        // The colour replaces all four of the actor's components, alpha included.
        actor.setColor(TextHelper.hexToColor(hex, alpha));
    }
}
