/*
 * Deprecated holder for two deprecated marker interfaces. Its static initializer builds a
 * weak-keyed set backed by a WeakHashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class WeakSetHolder2 {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }

    @Deprecated
    public interface CallbackSet extends CallbackBase {
    }

    @Deprecated
    public interface ExtraListener extends StatusListener {
    }
}
