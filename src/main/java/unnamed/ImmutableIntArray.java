/*
 * Read-only view of the first size entries of an int array. Equality, hashing and printing look
 * only at those entries, so backing arrays that differ past size still compare equal. EMPTY is a
 * shared zero-length instance.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(0, new int[0]);
    public final int[] values;
    public final int size;

    /**
     * The array is stored as given, not copied, and size must not exceed its length.
     */
    public ImmutableIntArray(int size, int[] values) {
        this.values = values;
        this.size = size;
    }

    public final int get(int index) {
        // Rejects indexes outside [0, size), even when the backing array is longer.
        Checks.checkIndex(index, this.size);
        return this.values[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray otherArray = (ImmutableIntArray) other;
        if (otherArray.size != this.size) {
            return false;
        }
        for (int i = 0; i < this.size; i++) {
            if (this.get(i) != otherArray.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            // Follows the same 31-based formula as Arrays.hashCode, e.g. [1, 2] gives
            // (1*31+1)*31+2 = 994.
            hash = (hash * 31) + this.values[i];
        }
        return hash;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "[]";
        }
        // Initial capacity allows about five characters per element.
        StringBuilder sb = new StringBuilder(this.size * 5);
        sb.append('[');
        sb.append(this.values[0]);
        for (int i = 1; i < this.size; i++) {
            sb.append(", ");
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
