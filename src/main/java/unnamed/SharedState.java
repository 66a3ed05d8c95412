package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static state shared process-wide; counter starts at zero.
 */
public final class SharedState {
    public static final Object lock = new Object();
    public static final AtomicInteger counter;
    public static volatile SharedListener sharedRef;

    static {
        new AtomicReference<>();
        counter = new AtomicInteger();
    }
}
