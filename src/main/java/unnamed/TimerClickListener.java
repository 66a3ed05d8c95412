package unnamed;

/**
 * Listener with no overrides, so it only keeps the base touch handling.
 */
public final class TimerClickListener extends TouchListener {
}
