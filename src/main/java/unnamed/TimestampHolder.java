/*
 * Mutable box holding one long timestamp, which starts at 0.
 */
package unnamed;

public final class TimestampHolder {
    public long timestamp;
}
