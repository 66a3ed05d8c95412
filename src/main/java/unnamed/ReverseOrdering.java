/*
 * Reverses another ordering by comparing arguments in swapped order. Its equality, hash and string
 * forms are all derived from the wrapped ordering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering extends Ordering implements Serializable {
    public final Ordering q;

    public ReverseOrdering(Ordering forwardOrder) {
        this.q = forwardOrder;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Swapping the arguments flips the sign: if q puts a before b, this puts b before a.
        return q.compare(b, a);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseOrdering) {
            ReverseOrdering that = (ReverseOrdering) object;
            return this.q.equals(that.q);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -q.hashCode();
    }

    @Override
    public final String toString() {
        return q.toString().concat(".reverse()");
    }
}
