/*
 * Turns one attempt's outcome into the next step: any outcome except a retriable failure completes
 * at once, otherwise the scheduler runs the following attempt after a delay.
 */
package unnamed;

public final class RetryBackoffPolicy implements AsyncTransform {
    public final RetryScheduler scheduler;
    public final int attempt;
    public final long backoffFactor;

    public final String tag;

    public RetryBackoffPolicy(RetryScheduler scheduler,
                              int attempt, long backoffFactor, String tag) {
        this.scheduler = scheduler;
        this.attempt = attempt;
        this.backoffFactor = backoffFactor;
        this.tag = tag;
    }

    @Override
    public final PendingResult nextAttempt(Object result) {
        AttemptOutcome outcome = (AttemptOutcome) result;
        if (outcome != AttemptOutcome.RETRIABLE_FAILURE) {
            return PendingResults.completed(outcome);
        }
        long delay;
        RetryScheduler scheduler = this.scheduler;
        // The first retry uses the configured initial backoff. Later ones multiply backoffFactor
        // by the configured multiplier, so a factor of 2000 and a multiplier of 1.5 give 3000 ms,
        // truncated to long.
        if (attempt == 1) {
            delay = scheduler.config.initialBackoffMs;
        } else {
            double factor = backoffFactor;
            delay = (long) (scheduler.config.backoffMultiplier * factor);
        }
        // The attempt number grows by one, and the tag passes through unchanged.
        return scheduler.schedule(attempt + 1, delay, tag);
    }
}
