/*
 * Holds a value with its creation time and a lifetime taken from a feature flag, so callers can
 * ask how much of that lifetime is left; weight and count are kept unchanged.
 */
package unnamed;

public final class ExpiringValue {
    public final Object value;
    public final TimeSource clock;
    public final long startTime;
    public final long timeoutMs;

    public final double weight;

    public final int count;

    public ExpiringValue(Object value, TimeSource clock, double weight, int count) {
        if (clock == null) {
            RolloutParameterAdapter.throwIllegalArgument("Clock cannot be null.");
            throw null;
        }

        this.value = value;
        this.clock = clock;
        this.startTime = clock.now();
        LongFlag ttlFlag = FeatureFlags.cacheTtlSeconds;
        // Clamped to between 10 seconds and 6 hours.
        this.timeoutMs = Math.min(Math.max(((Long) FlagRegistry.instance.flags.get(ttlFlag)).longValue() * 1000L, 10000L), 21600000L);
        this.weight = weight;
        this.count = count;
    }

    public final long remainingTime() {
        long timeElapsed = this.clock.now() - this.startTime;
        // Goes negative once the lifetime has passed: start 1,000, now 13,000 and timeout 10,000
        // give -2,000.
        return this.timeoutMs - timeElapsed;
    }
}
