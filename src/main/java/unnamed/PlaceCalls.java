package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined layout helper of ResumeableScreen. */
public final class PlaceCalls {
    /** Puts target at x, with actor's centre (height / divisor above its bottom) on centerY. */
    public static void placeCentered(Actor actor, float divisor, float centerY, Actor target, float x) {
        // With divisor 2 and height 40, centerY 100 puts target at y 80.
        target.setPosition(x, centerY - actor.getHeight() / divisor);
    }
}
