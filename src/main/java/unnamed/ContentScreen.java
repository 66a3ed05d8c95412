package unnamed;

/**
 * Type of a MainScreen field that no file reads yet (ContentScreen); it has no members until a caller needs one.
 */
public final class ContentScreen {
}
