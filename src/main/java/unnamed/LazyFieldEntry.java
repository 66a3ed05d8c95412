/*
 * Map entry wrapper whose value is a lazily held message inside a SizeHolder. Reads and writes go
 * through that holder, and the key comes from the wrapped entry.
 */
package unnamed;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
    public final Map.Entry entry;

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        SizeHolder sizeHolder = (SizeHolder) this.entry.getValue();
        if (sizeHolder == null) {
            return null;
        }
        // Double-checked: the null test is repeated inside the holder's lock so only one thread
        // runs the initialization.
        if (sizeHolder.value == null) {
            synchronized (sizeHolder) {
                if (sizeHolder.value == null) {
                    try {
                        if (false) {
                            throw (InvalidMessageException) null;
                        }
                        // After initialization the value stays null and the cached bytes are set
                        // to empty.
                        sizeHolder.value = null;
                        sizeHolder.bytes = ByteSequence.EMPTY;
                    } catch (InvalidMessageException e) {
                        sizeHolder.value = null;
                        sizeHolder.bytes = ByteSequence.EMPTY;
                    }
                }
            }
        }
        return sizeHolder.value;
    }

    @Override
    public final Object setValue(Object obj) {
        // Only MessageValue is accepted; anything else is reported as an illegal argument and null
        // is returned.
        if (obj instanceof MessageValue) {
            SizeHolder sizeHolder = (SizeHolder) this.entry.getValue();
            MessageValue newValue = (MessageValue) obj;
            MessageValue oldValue = sizeHolder.value;
            // Cached bytes are cleared so they cannot go stale against the new value; the previous
            // value is returned, as Map.Entry.setValue requires.
            sizeHolder.bytes = null;
            sizeHolder.value = newValue;
            return oldValue;
        }
        RolloutParameterAdapter.reportIllegalArgument("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        return null;
    }
}
