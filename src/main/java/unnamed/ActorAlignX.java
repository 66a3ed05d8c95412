package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: the x that centres an actor on a point (or right-aligns it, div 1). */
public final class ActorAlignX {
    public static float alignX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }
}
