/*
 * Read-only set that holds exactly one non-null element. Iteration, the list view, the array copy
 * and toString are all built from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonSet extends ReadOnlySet
{
    public final transient Object element;
    
    public SingletonSet(final Object o) {
        // A null element is rejected, because throw null raises a NullPointerException.
        if (o != null) {
            this.element = o;
            return;
        }
        throw null;
    }
    
    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return new SingleItemIterator(this.element);
    }
    
    @Override
    public final boolean contains(final Object o) {
        // contains(null) relies on element.equals(null), which the equals contract makes false.
        return this.element.equals(o);
    }
    
    @Override
    public final int hashCode() {
        // Matches the Set rule that a set's hash is the sum of its elements' hashes, here just one
        // element.
        return this.element.hashCode();
    }
    
    @Override
    public final Iterator iterator() {
        return new SingleItemIterator(this.element);
    }
    
    @Override
    public final ReadOnlyList createAsList() {
        return ReadOnlyList.of(this.element);
    }
    
    @Override
    public final boolean isPartialView() {
        return false;
    }
    
    @Override
    public final int copyIntoArray(final int n, final Object[] array) {
        // Writes at offset n and returns the next free index, so n = 3 fills array[3] and returns
        // 4.
        array[n] = this.element;
        return n + 1;
    }
    
    @Override
    public final int size() {
        return 1;
    }
    
    @Override
    public final String toString() {
        final String string = this.element.toString();
        final StringBuilder sb = new StringBuilder(string.length() + 2);
        sb.append("[");
        sb.append(string);
        sb.append("]");
        return sb.toString();
    }
}
