/*
 * Null-safe equality: identical references, including two nulls, are equal; otherwise the result
 * is first.equals(second).
 */
package unnamed;

public final class ObjectEquality {
    public static boolean equal(Object first, Object second) {
        if (first != second) {
            return first != null && first.equals(second);
        }
        return true;
    }
}
