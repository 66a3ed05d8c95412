/*
 * Holds the volatile shared state of an aggregate future, a set of seen exceptions and a remaining
 * count. Once, at class load, it picks the helper stored in SAFE_HELPER, falling back to a
 * lock-based helper if building the first one throws.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public abstract class AggregateFutureState extends TrustedFutureBase {
    public static final LoggerHolder LOGGER = new LoggerHolder(AggregateFutureState.class);
    public static final SharedBase SAFE_HELPER;
    public volatile Set<Throwable> seenExceptions;
    public volatile int remaining;

    static {
        Throwable th;
        SharedBase helper;
        // Any Throwable from building the first helper, linkage errors included, selects the
        // locking variant and keeps the failure for logging.
        try {
            helper = new AtomicUpdaterHelper(2);
            th = null;
        } catch (Throwable t) {
            helper =  new LockingAtomicHelper(2);
            th = t;
        }
        SAFE_HELPER = helper;
        // The SEVERE log entry is written only after SAFE_HELPER is assigned, and the caught
        // Throwable is attached.
        if(th != null) {
            LOGGER.get().logp(Level.SEVERE, "com.google.common.util.concurrent.AggregateFutureState", "<clinit>", "SafeAtomicHelper is broken!", th);
        }

    }
}
