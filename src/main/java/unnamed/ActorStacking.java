package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: places actor at x, on top of a when y is a's y. */
public final class ActorStacking {
    public static void placeAbove(Actor a, float y, Actor actor, float x) {
        // With y as a's y, actor's bottom edge meets a's top edge.
        actor.setPosition(x, y + a.getHeight());
    }
}
