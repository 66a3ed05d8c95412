package unnamed;

import java.io.Serializable;

/**
 * An ordering that uses the natural order of the values, as determined by their {@link Comparable}
 * implementation. Comparing two objects that cannot be mutually compared, or an object which does not
 * implement {@link Comparable}, throws {@link ClassCastException}.
 *
 * @see Comparable
 */
public final class NaturalOrdering extends Ordering implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    /**
     * The casts run first, so a non-Comparable argument fails with ClassCastException. After that,
     * either null throws NullPointerException.
     */
    public final int compare(Object o, Object o2) {
        Comparable comparable = (Comparable) o;
        Comparable comparable2 = (Comparable) o2;
        if (comparable == null) {
            throw new NullPointerException();
        }
        if (comparable2 == null) {
            throw new NullPointerException();
        }
        return comparable.compareTo(comparable2);
    }

    public final String toString() {
        return "Ordering.natural()";
    }
}
