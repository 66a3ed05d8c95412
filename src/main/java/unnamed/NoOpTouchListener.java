package unnamed;

/**
 * Has no overrides, so it keeps all of TouchListener's default behaviour.
 */
public final class NoOpTouchListener extends TouchListener {
}
