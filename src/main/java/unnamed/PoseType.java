package unnamed;

/**
 * Category of a character pose: quiz answers pick a random pose of the category (right answer
 * POSITIVE, wrong answer NEGATIVE, finished chapter SPECIAL).
 */
public enum PoseType {
    /**
     * Ordinals are 0, 1 and 2, so reordering the constants changes them.
     */
    POSITIVE, NEGATIVE, SPECIAL
}
