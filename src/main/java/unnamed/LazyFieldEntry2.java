/*
 * A Map.Entry view over an entry whose value is a LazyValue wrapper. getValue unwraps the message,
 * and setValue wraps a new LiteMessage and returns the previous unwrapped one.
 */
package unnamed;

import java.util.Map;

public final class LazyFieldEntry2 implements Map.Entry {
    public final Map.Entry entry;

    public LazyFieldEntry2(Map.Entry entry2) {
        this.entry = entry2;
    }

    public final Object getKey() {
        return this.entry.getKey();
    }

    public final Object getValue() {
        LazyValue lazyValue = (LazyValue) this.entry.getValue();
        // A null wrapper is returned as a null value rather than failing.
        if (lazyValue == null) {
            return null;
        }
        return lazyValue.value;
    }

    public final Object setValue(Object obj) {
        if (obj instanceof LiteMessage) {
            Map.Entry entry2 = this.entry;
            LiteMessage previous = ((LazyValue) entry2.getValue()).value;
            entry2.setValue(new LazyValue((LiteMessage) obj));
            return previous;
        }
        // Any value that is not a LiteMessage goes to throwIllegalArgument, and the underlying
        // entry is left unchanged.
        RolloutParameterAdapter.throwIllegalArgument("Lazy field only supports MessageLite values.");
        return null;
    }
}
