/*
 * Closes the registered Closeables from the front of the deque, keeping the first failure and
 * adding later ones to it as suppressed. Any failure that can't be attached is logged. If thrown
 * was null beforehand, the kept failure is rethrown as IOException, RuntimeException or Error, or
 * wrapped in AssertionError.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.logging.Level;

public final class Closer implements Closeable {
    public final ArrayDeque<Closeable> closeables =
            new ArrayDeque<>(4);
    public Throwable thrown;

    @Override
    public final void close() throws IOException {
        // Starting from thrown makes an exception recorded earlier the primary one, so close
        // failures are suppressed onto it.
        Throwable throwable = thrown;

        while (!closeables.isEmpty()) {
            Closeable closeable = closeables.removeFirst();
            try {
                closeable.close();
            } catch (Throwable e) {
                if (throwable == null) {
                    throwable = e;
                } else if (throwable != e) {
                    try {
                        throwable.addSuppressed(e);
                    } catch (Throwable t) {
                        CloserLogging.LOGGER.logp(
                                Level.WARNING, "com.google.common.io.Closer", "<init>",
                                "Suppressing exception thrown when closing " + closeable, e);
                    }
                }
            }
        }

        // When thrown was already set, close returns normally even after close failures, which
        // were added to it as suppressed exceptions.
        if (thrown == null && throwable != null) {
            // forces initialization of ThrowableSupport
            Object support = ThrowableSupport.INSTANCE;
            if (IOException.class.isInstance(throwable)) {
                throw IOException.class.cast(throwable);
            }

            if (throwable instanceof RuntimeException) {
                throw (RuntimeException) throwable;
            }
            if (throwable instanceof Error) {
                throw (Error) throwable;
            }
            throw new AssertionError(throwable);
        }
    }

    static {
        // forces initialization of SuppressingHandler
        SuppressingHandler handler = SuppressingHandler.INSTANCE;
    }
}
