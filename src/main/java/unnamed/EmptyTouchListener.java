package unnamed;

/**
 * Listener with no behaviour of its own beyond what TouchListener provides.
 */
public final class EmptyTouchListener extends TouchListener {
}
