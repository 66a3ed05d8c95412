/*
 * Wraps an object so that equality and hashing depend only on that object, while the mutable state
 * and flags can change freely without moving the wrapper in a hash-based collection.
 */
package unnamed;

public final class EqualityWrapper {
    public final Object   value;
    public       IntState state;
    public       boolean  flagged;
    public       boolean  done;

    public EqualityWrapper(Object obj) {
        this.value = obj;
        // Each wrapper starts with its own IntState seeded with 1.
        this.state = new IntState(1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || EqualityWrapper.class != obj.getClass()) {
            return false;
        } else {
            EqualityWrapper equalityWrapper = (EqualityWrapper) obj;
            // A null wrapped value throws NullPointerException here and in hashCode.
            return this.value.equals(equalityWrapper.value);
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
