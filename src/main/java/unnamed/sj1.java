/*
 * Computes and undoes a per-call state for the elements of an rl context. c() derives the state
 * from a count taken by folding the context. a() takes that state back and hands the saved values
 * to onResult.
 */
package unnamed;

public final class sj1 {
    /**
     * Marker that c returns when the count is zero; a() treats it as nothing to restore.
     */
    public static final vm6 a = new vm6("NO_THREAD_ELEMENTS", 1);
    public static final CountAccumulator b = new CountAccumulator();
    public static final qj1 c = new qj1();
    public static final AccumulatorReducer d = new AccumulatorReducer();

    public static final void a(rl context, Object oldState) {
        if (oldState != a) {
            if (oldState instanceof wj1) {
                wj1 tsd = (wj1) oldState;
                CountedValue<Object>[] oldValues = tsd.c;
                // Walks the entries from last to first, passing each saved value in b to its
                // element's onResult; an empty array returns at once.
                int i = oldValues.length - 1;
                if (i < 0) {
                    return;
                }
                while (true) {
                    int elementIndex = i - 1;
                    CountedValue<Object> context2 = oldValues[i];
                    context2.getClass();
                    Object oldValue = tsd.b[i];
                    context2.onResult(oldValue);
                    if (elementIndex >= 0) {
                        i = elementIndex;
                    } else {
                        return;
                    }
                }
            } else {
                // With a single element, the context is folded from null with c to find it, and
                // oldState goes to its onResult.
                Object elementOldValue = context.C(null, c);
                elementOldValue.getClass();
                ((CountedValue) elementOldValue).onResult(oldState);
            }
        }
    }

    public static final Object b(rl context) {
        // Folds the context from 0 with b; c treats the result as a count when it is an Integer
        // and as an element otherwise.
        Object state = context.C(0, b);
        state.getClass();
        return state;
    }

    public static final Object c(rl context, Object accumulator) {
        if (accumulator == null) {
            accumulator = b(context);
        }
        // Compares by reference; Integer.valueOf(0) returns the cached instance, so this matches a
        // 0 boxed by autoboxing or valueOf.
        if (accumulator == Integer.valueOf(0)) {
            return a;
        }
        if (accumulator instanceof Integer) {
            // A nonzero count creates a wj1 sized to it, folds the context into it with d, and
            // returns the folded result as the state.
            return context.C(new wj1(((Number) accumulator).intValue(), context), d);
        }
        return ((CountedValue) accumulator).getSource();
    }
}
