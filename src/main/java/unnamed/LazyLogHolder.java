/*
 * Creates the java.util.logging Logger for a class lazily, on the first getLogger call.
 * Double-checked locking is used: the volatile field gives later callers a lock-free read. The
 * second check under the lock stops concurrent first callers from each creating and storing a
 * logger.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogHolder {
    public final String loggerName;
    public final EmptySerializable lock = new EmptySerializable();
    public volatile Logger logger;

    public LazyLogHolder(Class clazz) {
        loggerName = clazz.getName();
    }

    public final Logger getLogger() {
        Logger result = this.logger;
        if (result != null) return result;

        synchronized(lock) {
            Logger currentLocked = this.logger;
            if (currentLocked != null) return currentLocked;

            Logger created = Logger.getLogger(this.loggerName);
            this.logger = created;
            return created;
        }
    }
}
