/*
 * Layered set of key bindings: each instance holds its own BindingMap and an optional parent, and
 * the parent must be frozen before a child can be built on it. merge flattens two chains into one
 * new frozen map and rejects a key bound twice. hasBinding and toString walk from the instance up
 * through its parents.
 */
package unnamed;

import java.util.Set;

public class SpanExtras {
    public static final SpanKey KEY = new SpanKey();
    /**
     * Set once by freeze; a second freeze fails with "Already frozen".
     */
    public boolean frozen;
    public final SpanExtras parent;
    public final BindingMap bindings;

    public SpanExtras(SpanExtras spanExtras, BindingMap bindingMap) {
        this.frozen = false;
        if (spanExtras != null) {
            // A parent that is not yet frozen fails the state check, so a chain is built from the
            // root down.
            Preconditions.checkState(spanExtras.frozen);
        }
        this.parent = spanExtras;
        this.bindings = bindingMap;
    }

    public static SpanExtras merge(SpanExtras first, SpanExtras second) {
        // Fails with NullPointerException on a null first argument before the comparison below.
        first.getClass();
        SpanExtras empty = SpanExtrasImpl.EMPTY;
        // Identity comparison with the shared EMPTY: merging with it returns the other argument
        // unchanged.
        if (first == empty) {
            return second;
        }
        second.getClass();
        if (second == empty) {
            return first;
        }
        // Equal inputs collapse to one element in the set and are returned as they are, with no
        // copy.
        Set distinct = ImmutableHashSet.construct(2, first, second);
        if (distinct.isEmpty()) {
            return empty;
        }
        if (distinct.size() == 1) {
            return (SpanExtras) distinct.iterator().next();
        }
        // First pass sizes the merged map, e.g. a 2-binding child over a 3-binding parent plus a
        // 1-binding extras gives 6.
        int total = 0;
        for (SpanExtras extras : (Set<SpanExtras>) distinct) {
            do {
                total += extras.bindings.size;
                extras = extras.parent;
            } while (extras != null);
        }
        // Chains without bindings give the shared EMPTY instead of a new object.
        if (total == 0) {
            return SpanExtrasImpl.EMPTY;
        }
        BindingMap merged = new BindingMap<>(total);
        for (SpanExtras extras : (Set<SpanExtras>) distinct) {
            do {
                for (int i = 0; i < extras.bindings.size; i++) {
                    // put returns the earlier value for a key, so a key bound in two places, even
                    // a child and its own parent, fails the check.
                    Preconditions.checkArgument(merged.put((SpanKey) extras.bindings.keyAt(i), extras.bindings.valueAt(i)) == null, "Duplicate bindings: %s", extras.bindings.keyAt(i));
                }
                extras = extras.parent;
            } while (extras != null);
        }
        return new SpanExtrasImpl(null, merged).freeze();
    }

    public final SpanExtras freeze() {
        if (!this.frozen) {
            this.frozen = true;
            SpanExtras spanExtras = this.parent;
            // A layer with a parent but no bindings of its own returns the parent, so callers must
            // use the returned value rather than this.
            return spanExtras != null && this.bindings.isEmpty() ? spanExtras : this;
        }
        ActorAlignY.throwIllegalState("Already frozen");
        return null;
    }

    public final boolean hasBinding(SpanKey spanKey) {
        if (this.bindings.containsKey(spanKey)) {
            return true;
        }
        SpanExtras spanExtras = this.parent;
        // Own bindings are checked first, then each ancestor in turn.
        return spanExtras != null && spanExtras.hasBinding(spanKey);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpanExtras<");
        // Prints values only, child layer first, then each parent.
        for (SpanExtras extras = this; extras != null; extras = extras.parent) {
            for (int i = 0; i < extras.bindings.size; i++) {
                sb.append("[");
                sb.append(extras.bindings.valueAt(i));
                sb.append("], ");
            }
        }
        sb.append(">");
        return sb.toString();
    }
}
