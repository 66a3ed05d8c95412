package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of GameScreen. */
public final class MiscHelpers {
    /** Puts actor at x, with reference's centre (height / divisor above its bottom) on y. */
    public static void placeCenteredY(Actor reference, float divisor, float y, Actor actor, float x) {
        // Example: reference height 80, divisor 2, y 300 puts actor at (x, 260).
        actor.setPosition(x, y - reference.getHeight() / divisor);
    }
}
