package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined arithmetic helpers. */
public final class ActorAlignY {
    /** The point t of the way from base along (a - b): lerp(x2, x1, t, x1) runs from x1 to x2. */
    public static float lerp(float a, float b, float t, float base) {
        // Example: lerp(50, 10, 0.25, 10) gives 20, a quarter of the way from 10 to 50.
        return (a - b) * t + base;
    }

    /** Places actor at x, with y lowered by a part of a's height (div 2 centres it on y). */
    public static void alignTo(Actor a, float div, float y, Actor actor, float x) {
        // Example: a 40 high, div 2 and y 100 put the actor at y 80.
        actor.setPosition(x, y - a.getHeight() / div);
    }

    public static float interpolate(float a, float b, float t, float base) {
        return (a - b) * t + base;
    }

    /**
     * This appends to text in place, so the builder still holds a and b after the call.
     */
    public static String appendAndBuild(String a, String b, StringBuilder text) {
        return text.append(a).append(b).toString();
    }

    /** The x that puts the actor's right edge margin units left of width. */
    public static float computeRightX(Actor a, float width, float margin) {
        // Example: width 480, an actor 100 wide and margin 20 give 360.
        return width - a.getWidth() - margin;
    }

    /** Same as computeRightX (callers' other names). */
    public static float computeAlignedX(Actor a, float width, float margin) {
        return computeRightX(a, width, margin);
    }

    /**
     * This returns computeRightX's x value; it is not a y.
     */
    public static float alignCenterY(Actor a, float width, float margin) {
        return computeRightX(a, width, margin);
    }

    /** Same as computeRightX (callers' other names). */
    public static float alignX(Actor a, float width, float margin) {
        return computeRightX(a, width, margin);
    }

    public static float computeAlign(Actor a, float width, float margin) {
        return computeRightX(a, width, margin);
    }
}
