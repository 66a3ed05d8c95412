/*
 * Presents an EntryArrayMap's flat array of alternating keys and values as a read-only list of
 * immutable map entries, one entry per key/value pair.
 */
package unnamed;

import j$.util.Objects;

import java.util.AbstractMap;

public final class ImmutableEntryList extends ImmutableIndexedList {
    public final EntryArrayMap backingStore;

    public ImmutableEntryList(EntryArrayMap backingStore) {
        this.backingStore = backingStore;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the pair count, not the array length, so valid indexes run
        // from 0 to size minus 1.
        IndexChecks.checkElementIndex(index, this.backingStore.size);
        // Pair i begins at array slot 2i. For example, index 3 reads the key from slot 6 and the
        // value from slot 7.
        int keyIndex = index + index;
        Object[] entries = this.backingStore.alternatingKeysAndValues;
        Object key = entries[keyIndex];
        // A null key or value throws NullPointerException instead of producing an entry.
        Objects.requireNonNull(key);
        Object value = entries[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.backingStore.size;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
