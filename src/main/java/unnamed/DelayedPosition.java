package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helpers (R8): placing and sizing helpers of the lesson screens. */
public final class DelayedPosition {
    public static float centerOffset(Actor a, float div, float x) {
        // With div 2 the actor is centred on x: width 80 and x 200 give 160.
        return x - a.getWidth() / div;
    }

    public static float leftForCenter(Actor a, float div, float x) {
        return x - a.getWidth() / div;
    }

    public static float leftOf(Actor a, float right, float gap) {
        // The right edge sits gap left of right: right 800, width 100 and gap 20 give 680.
        return right - a.getWidth() - gap;
    }

    public static void sizeFill(float inset, float width, Actor bar, Actor fill) {
        // Only the height depends on the bar: bar height 30 and inset 4 give a fill 26 high.
        fill.setSize(width, bar.getHeight() - inset);
    }

    public static void fitFill(float inset, float width, Actor bar, Actor fill) {
        fill.setSize(width, bar.getHeight() - inset);
    }

    public static float alignRight(Actor a, float right, float gap) {
        return right - a.getWidth() - gap;
    }

    public static float alignX(Actor a, float right, float gap) {
        return right - a.getWidth() - gap;
    }

    public static float rightEdgeX(Actor a, float right, float gap) {
        return right - a.getWidth() - gap;
    }

    public static float computeAlignedX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }
}
