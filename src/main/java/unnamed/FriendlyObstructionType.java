/*
 * Four fixed categories for classifying an obstruction, in declaration order.
 */
package unnamed;

public enum FriendlyObstructionType {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER;

    private FriendlyObstructionType() {
    }
}
