/*
 * Passes offset and duration to l92 and answers e, f and g with fixed values: 0 for any time,
 * Integer.MIN_VALUE + 1, and -1.
 */
package unnamed;

public final class FixedZone extends l92 implements pf2 {
    @Override
    public final long e(long timeUs) { return 0; }
    @Override
    public final int f() { return Integer.MIN_VALUE + 1; }
    @Override
    public final long g() { return -1; }

    public FixedZone(long offsetUs, long durationUs) {
        super(offsetUs, durationUs);
    }
}
