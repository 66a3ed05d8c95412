/*
 * Read-only iterator over a TypeDescriptor's children, counting remaining down from size.
 */
package unnamed;

import java.util.Iterator;

public final class ReverseIterator implements Iterator {

    public final TypeDescriptor source;
    public int remaining;

    public ReverseIterator(TypeDescriptor source) {
        this.source = source;
        this.remaining = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.remaining > 0;
    }

    @Override
    public final Object next() {
        TypeDescriptor descriptor = this.source;
        // The index is size minus remaining before the decrement, so size 3 yields children 0, 1
        // and 2 in ascending order.
        return descriptor.getChild(descriptor.size() - remaining--);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
