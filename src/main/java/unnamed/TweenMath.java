package unnamed;

/** Outlined helper (GameOneScreen's name for ProgressEase.apply): progress capped at 1, scaled to end at 1 - floor. */
public final class TweenMath {
    public static float ease(float progress, float floor) {
        // A pure pass-through: both names give the same result for the same arguments.
        return ProgressEase.apply(progress, floor);
    }
}
