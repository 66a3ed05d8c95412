/*
 * Holds one keyed string value with its timestamp and fixed metadata; only dirty can change after
 * construction, and it always starts false.
 */
package unnamed;

public final class TimedEntry {
    public final String key;
    public final String value;
    public final long timestamp;
    public boolean dirty;
    public final boolean persistent;
    public final long maxAge;
    public final long size;

    public TimedEntry(String key, String value, long timestamp, boolean persistent, long maxAge, long size) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.dirty = false;
        this.persistent = persistent;
        this.maxAge = maxAge;
        this.size = size;
    }

    // Overload constructor
    public TimedEntry(String key, String value, long timestamp) {
        // The short form means not persistent, with maxAge and size both 0.
        this(key, value, timestamp, false, 0L, 0L);
    }
}
