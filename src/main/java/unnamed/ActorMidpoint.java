package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: x moved right by a part of the actor's width (div 2: its middle). */
public final class ActorMidpoint {
    public static float midX(Actor actor, float div, float x) {
        return x + actor.getWidth() / div;
    }
}
