/*
 * Wraps an array of Entry values and combines lists by copying. concat and appendAll return the
 * same instance when there is nothing to add; otherwise they return a new list with this list's
 * entries followed by the added ones. Equality, hash and text all come from the array's elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class EntryList {
    public final Entry[] entries;

    public EntryList(final List<Entry> list) {
        this(list.toArray(new Entry[0]));
    }

    public EntryList(final Entry... entries) {
        this.entries = entries;
    }

    public final EntryList concat(final EntryList list) {
        if (list == null) {
            return this;
        }
        return this.appendAll(list.entries);
    }

    public final EntryList appendAll(final Entry... array) {
        final int length = array.length;

        if (length == 0) {
            return this;
        }

        final String shared = SharedStrings.value;
        // The copy is sized old length plus added length: 3 + 2 gives 5 slots, and the added
        // entries fill slots 3 and 4.
        final Entry[] array2 = (Entry[]) Arrays.copyOf(this.entries,
                this.entries.length + length);
        System.arraycopy(array, 0, array2, this.entries.length, length);
        return new EntryList(array2);
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o
                || (o != null && this.getClass() == o.getClass()
                        && Arrays.equals(this.entries, ((EntryList) o).entries));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.entries) * 31 - Integer.MAX_VALUE;
    }

    @Override
    public final String toString() {
        final String str = "entries=";
        final String string = Arrays.toString(this.entries);
        return new StringBuilder(String.valueOf(string).length() + 8)
                .append(str).append(string).append("").toString();
    }
}
