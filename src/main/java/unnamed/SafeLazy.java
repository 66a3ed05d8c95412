/*
 * Computes a value once through an Initializer and publishes it with a compare-and-swap on the
 * value field through Unsafe, so concurrent callers all get the same result. value counts as unset
 * while it equals UninitializedValue.INSTANCE. The field offset used by the swap is looked up once
 * in the static block.
 */
package unnamed;

import java.io.Serializable;

public final class SafeLazy<T> implements LazyValue<T>, Serializable {

    public static final long VALUE_OFFSET;

    public volatile Object value;
    public volatile Initializer<? extends T> initializer;

    public SafeLazy() {
        throw null;
    }

    public SafeLazy(int i) {
    }

    @Override
    public final T getValue() {
        Object result = value;
        if (result != UninitializedValue.INSTANCE) {
            return (T) result;
        }
        // initializer can already be null when another thread published and cleared it, and value
        // is then read directly.
        Initializer<T> local = (Initializer<T>) initializer;
        if (local != null) {
            T newValue = local.create();
            // Publish the computed value unless another thread already did
            for (;;) {
                if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, VALUE_OFFSET,
                        UninitializedValue.INSTANCE, newValue)) {
                    initializer = null;
                    return newValue;
                }
                // The swap is retried only while the field still holds the sentinel. Any other
                // value means another thread won, and the loop exits.
                result = UnsafeHolder.UNSAFE.getObjectVolatile(this, VALUE_OFFSET);
                if (result == UninitializedValue.INSTANCE) {
                    continue;
                } else {
                    break;
                }
            }
        }

        Object delayed = value;
        return (T) delayed;
    }

    @Override
    public final String toString() {
        // Checks the sentinel first, so printing an unset instance never runs the initializer.
        boolean initialized = value != UninitializedValue.INSTANCE;
        return initialized ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    static {
        try {
            VALUE_OFFSET = UnsafeHolder.UNSAFE
                    .objectFieldOffset(SafeLazy.class.getDeclaredField(""));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable, including a checked exception, unchanged through an unchecked
     * signature, so the static block can surface a reflection failure.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
