package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helpers of the numbers lesson. */
public final class LabelPlacer {
    /** The x that centres the actor on x (div 2). */
    public static float centerOn(Actor actor, float div, float x) {
        // With div 2 and width 90, an x of 250 gives 205.
        return x - actor.getWidth() / div;
    }

    /** Sizes a progress fill: the given width, the bar height less the inset. */
    public static void fitInside(float inset, float width, Actor bar, Actor fill) {
        // An inset of 8 on a bar 40 high leaves a fill 32 high.
        fill.setSize(width, bar.getHeight() - inset);
    }

    /** The x that puts the actor's right edge gap units left of right. */
    public static float placeRightOf(Actor actor, float right, float gap) {
        // With right 500, width 100 and gap 10, the result is 390.
        return right - actor.getWidth() - gap;
    }

    /** Places actor at x, on top of a at y. */
    public static void placeAbove(Actor a, float y, Actor actor, float x) {
        actor.setPosition(x, y + a.getHeight());
    }
}
