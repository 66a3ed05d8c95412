/*
 * Plain mutable holder for seven long timing and count fields, with no methods.
 */
package unnamed;

public final class TimingCounters {
    public long startTime;
    public long endTime;
    public long count;
    public long total;
    public long min;
    public long max;
    public long last;
}
