package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: puts actor at x, just above a when y is a's y. */
public final class TooltipPlacer {
    /**
     * Arguments are (a, y, actor, x); only actor moves.
     */
    public static void place(Actor a, float y, Actor actor, float x) {
        actor.setPosition(x, y + a.getHeight());
    }
}
