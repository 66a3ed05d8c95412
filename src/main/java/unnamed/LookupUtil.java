/*
 * Reads a value from a store and falls back to a default when none is found.
 */
package unnamed;

import java.io.Serializable;

public final class LookupUtil {

    public static final Object getOrDefault(ValueStore room, StoreKeys.Key key, Serializable defaultValue) {
        // These calls throw NullPointerException for a null store or key. The default is returned
        // whenever get yields null.
        room.getClass();
        key.getClass();
        Object value = room.get(key);

        if (value == null) {
            return defaultValue;
        }

        return value;
    }
}
