package unnamed;

/** Outlined arithmetic helpers. */
public final class ActorAlignY {
    /** The point t of the way from base along (a - b): lerp(x2, x1, t, x1) runs from x1 to x2. */
    public static float lerp(float a, float b, float t, float base) {
        return (a - b) * t + base;
    }
}
