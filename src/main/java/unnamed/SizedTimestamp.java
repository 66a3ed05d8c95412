/*
 * Immutable value holding a timestamp, a flag and a count; the count comes from the first
 * constructor argument.
 */
package unnamed;

public final class SizedTimestamp {

    public final long timestamp;
    public final boolean flag;
    public final int count;

    public SizedTimestamp(
            int sizeUnions,
            long timestamp,
            boolean flag) {
        this.timestamp = timestamp;
        this.flag = flag;
        this.count = sizeUnions;
    }
}
