/*
 * Tracks retry backoff with jittered delays that double up to maxInterval. Each recordFailure
 * schedules nextAttemptTime from the current interval and then doubles it; reset restores the base
 * interval and clears the count. Every method that reads or changes this state is synchronized on
 * the instance.
 */
package unnamed;

import java.util.Random;

public final class BackoffTimer {
    public final long baseInterval;
    public final long maxInterval;
    public final Random random = new Random();
    public final BackoffListener listener;
    public long currentInterval;
    public long attemptCount;
    public long nextAttemptTime;
    public long minAttempts = 5;
    public final TimeSource clock;

    public BackoffTimer(long baseInterval, long maxInterval, TimeSource clock, BackoffListener listener) {
        this.nextAttemptTime = 0;
        this.baseInterval = baseInterval;
        this.maxInterval = maxInterval;
        this.listener = listener;
        this.attemptCount = 0;
        this.clock = clock;
        reset();
    }

    public synchronized void reset() {
        currentInterval = baseInterval;
        attemptCount = 0;
        nextAttemptTime = 0;
    }

    public synchronized long nextJitteredInterval() {
        double interval = currentInterval;
        double range = 0.2 * interval;
        long min = (long) (interval - range);
        long max = (long) (interval + range);
        // Picks uniformly within 20% either side of currentInterval: for 1000, min is 800 and max
        // 1200, so the result runs from 800 to 1200 inclusive.
        return min + (long) (random.nextDouble() * (max - min + 1));
    }

    public synchronized void recordFailure() {
        long delay = nextJitteredInterval();
        nextAttemptTime = clock.now() + delay;
        // The delay above uses the interval before doubling. With base 1000 and max 8000 the
        // interval grows 1000, 2000, 4000, 8000 and then stays at 8000. The listener receives the
        // doubled value.
        currentInterval = Math.min((long) ((double) currentInterval + currentInterval), maxInterval);
        attemptCount += 1L;
        if ((Boolean) FlagConfig.instance.flags.get(FeatureFlags.BACKOFF_REPORTING)) {
            listener.onBackoff(
                    clock.now(),
                    attemptCount,
                    currentInterval,
                    minAttempts,
                    maxInterval
            );
        }
    }

    public synchronized boolean shouldUseFallback() {
        // A negative flag turns fallback off. Otherwise fallback needs more attempts than the
        // larger of minAttempts and the flag, and the interval must already be at its cap.
        if (((Integer) FlagConfig.instance.flags.get(FeatureFlags.FALLBACK_MIN_ATTEMPTS)).intValue() < 0) {
            return false;
        }
        return attemptCount > Math.max(minAttempts, ((Integer) FlagConfig.instance.flags.get(FeatureFlags.FALLBACK_MIN_ATTEMPTS)).intValue()) && currentInterval >= maxInterval;
    }
}
