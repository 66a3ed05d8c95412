/*
 * Comparable whose compareTo always ends in a NullPointerException, since throw null raises one.
 */
package unnamed;

public final class UnsupportedComparable implements Comparable
{
    @Override
    public final int compareTo(final Object o) {
        throw null;
    }
}
