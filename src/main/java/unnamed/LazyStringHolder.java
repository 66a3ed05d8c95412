/*
 * Lazily computes a string from a Context through its supplier and keeps it in a volatile field.
 */
package unnamed;

import android.content.Context;

public final class LazyStringHolder {
    public volatile String cachedValue = null;
    public final ContextFunction supplier;
    public final boolean shouldCache;
    public final ImmutableHashSet fallback;

    public LazyStringHolder(ContextFunction contextFunction, boolean shouldCache, ImmutableHashSet immutableHashSet) {
        this.supplier = contextFunction;
        this.shouldCache = shouldCache;
        this.fallback = immutableHashSet;
    }

    public final String resolve(Context context) {
        String cachedValue = this.cachedValue;
        // This is not synchronized: two threads may both call the supplier on first use, and a
        // null result is recomputed on the next call.
        if (cachedValue == null) {
            return this.cachedValue = (String) this.supplier.apply(context);
        }
        return cachedValue;
    }
}
