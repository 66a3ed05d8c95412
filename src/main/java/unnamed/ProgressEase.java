package unnamed;

/** Outlined helper: a tile's fly progress, capped at 1 and scaled so it ends at 1 - floor. */
public final class ProgressEase {
    public static float apply(float progress, float floor) {
        // Progress 2 with floor 0.25 gives 0.75. Negative progress is not clamped.
        return Math.min(progress, 1.0F) * (1.0F - floor);
    }
}
