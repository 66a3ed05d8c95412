/*
 * Iterator that yields every element of the first iterator and then every element of the second,
 * delegating all state to the two wrapped iterators.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        return first.hasNext() || second.hasNext();
    }

    @Override
    public final Object next() {
        // Once both iterators are exhausted, the second iterator's next determines what is thrown.
        return first.hasNext() ? first.next() : second.next();
    }
}
