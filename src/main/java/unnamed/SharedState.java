/*
 * Holds process-wide static state: a lock object, an atomic counter and a volatile listener
 * reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SharedState {
    public static final Object lock = new Object();
    public static final AtomicInteger counter;
    public static volatile SharedListener sharedRef;

    static {
        counter = new AtomicInteger();
    }
}
