package unnamed;

/**
 * Type of a MainScreen field that no file reads yet (QueueHolder); it has no members until a caller needs one.
 */
public final class QueueHolder {
}
