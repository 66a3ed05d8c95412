package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined placing helpers shared by the lesson screens. */
public final class ActorMath {
    /**
     * Example: width 64, div 2 and x 200 give 168.
     */
    public static float imageOffsetX(Actor a, float div, float x) {
        return x - a.getWidth() / div;
    }

    /** Places actor at x, with y lowered by a part of a's height (div 2 centres on y). */
    public static void alignTo(Actor a, float div, float y, Actor actor, float x) {
        actor.setPosition(x, y - a.getHeight() / div);
    }

    /** Places actor at x, just above a's top when y is a's y. */
    public static void placeOver(Actor a, float y, Actor actor, float x) {
        // Example: a 50 high and y 100 put the actor at y 150.
        actor.setPosition(x, y + a.getHeight());
    }

    /** Sizes a progress fill: width as given, the bar's height less the inset. */
    public static void sizeFill(float inset, float width, Actor bar, Actor fill) {
        // Example: a bar 30 high with inset 6 gives a fill 24 high. An inset larger than the bar's
        // height gives a negative height.
        fill.setSize(width, bar.getHeight() - inset);
    }

    /** The x that puts the actor's right edge gap units left of right. */
    public static float leftOf(Actor actor, float right, float gap) {
        // Example: right 480, width 100 and gap 20 give 360.
        return right - actor.getWidth() - gap;
    }

    public static void tint(float r, float g, float b, float a, Actor actor) {
        actor.setColor(r, g, b, a);
    }

    /**
     * Same value as imageOffsetX.
     */
    public static float alignX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float centerX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }
}
