package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: a base x plus a part of an actor's width (div 2 gives its centre). */
public final class ActorAlignLeft {
    /**
     * Example: width 80, div 2 and base 10 give 50. Div 0 gives infinity.
     */
    public static float centerX(Actor actor, float div, float base) {
        return base + actor.getWidth() / div;
    }
}
