package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: x moved right by a part of the actor's width. */
public final class ActorAlignRight {
    /**
     * Example: width 80, div 2 and x 100 give 140.
     */
    public static float right(Actor actor, float div, float x) {
        return x + actor.getWidth() / div;
    }
}
