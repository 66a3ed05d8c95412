/*
 * Iterates an EntryMap's values: each next call advances with nextEntry and returns only that
 * entry's value.
 */
package unnamed;

public final class ValueIterator extends EntryIterator {
    public ValueIterator(EntryMap abstractMapField) {
        super(abstractMapField);
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextEntry().value;
    }
}
