package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: places actor at x, with y lowered by a part of a's height (div 2 centres on y). */
public final class PositionHelper {
    public static void placeCentered(Actor a, float div, float y, Actor actor, float x) {
        // With a's height 50 and div 2, y 200 gives 175.
        actor.setPosition(x, y - a.getHeight() / div);
    }
}
