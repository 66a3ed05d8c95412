package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): puts an actor just above another. */
public final class Aligner {
    /**
     * x is kept as given; only y moves, up by a's height.
     */
    public static void placeNextTo(Actor a, float y, Actor actor, float x) {
        actor.setPosition(x, y + a.getHeight());
    }
}
