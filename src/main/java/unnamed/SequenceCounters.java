/*
 * Holds one static AtomicLong counter starting at 42, shared by every thread in the process.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounters {

    public static final AtomicLong counter = new AtomicLong(42);
}
