/*
 * Process-wide single instance that pairs an atomic reference slot with a static HolderHandler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingletonHolder {

    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public final AtomicReference reference = new AtomicReference();
    public static final HolderHandler HANDLER = new HolderHandler();

}
