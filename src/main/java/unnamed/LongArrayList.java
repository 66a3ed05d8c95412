/*
 * Growable list of primitive longs. addAll appends a whole array and grows storage when needed,
 * and get checks the index against size, not capacity.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public int size;
    public long[] data;

    public LongArrayList(final int capacity) {
        super();
        data = new long[capacity];
    }

    public final void addAll(final long[] values) {
        final int size = this.size;
        final int count = values.length;
        final int newSize = size + count;
        long[] data = this.data;
        final int capacity = data.length;
        if (newSize > capacity) {
            // Growth takes the larger of double the capacity and the exact need. Capacity 4
            // holding 3, plus 10 values, becomes max(8, 13) = 13, and capacity 0 still grows.
            data = Arrays.copyOf(data, Math.max(capacity + capacity, newSize));
            this.data = data;
        }
        System.arraycopy(values, 0, data, this.size, count);
        this.size = newSize;
    }

    public final long get(final int index) {
        if (index >= 0 && index < this.size) {
            return data[index];
        }
        final int size = this.size;
        final int indexLength = String.valueOf(index).length();
        final int sizeLength = String.valueOf(size).length();
        Diagnostics.throwIndexError(StringConcat.build(new StringBuilder(indexLength + 24 + sizeLength), "Invalid index ", index, ", size is ", size));
        return 0L;
    }
}
