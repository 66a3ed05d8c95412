/*
 * When a fetch fails, optionally schedules one more RetryAttempt with exponential backoff and
 * always reports the same HTTP runtime failure result. The retry is skipped when retries are
 * disabled or attempt has reached maxRetries.
 */
package unnamed;

public final class RetryMapper implements Mapper {
    public final ScheduledFetcher fetcher;
    public final int attempt;

    public RetryMapper(ScheduledFetcher fetcher, int attempt) {
        this.fetcher = fetcher;
        this.attempt = attempt;
    }

    @Override
    public final Object apply(Object input) {
        FetchFailure failure = (FetchFailure) input;
        ScheduledFetcher fetcher = this.fetcher;
        // With maxRetries 3, attempts 0, 1 and 2 schedule a retry and attempt 3 does not.
        if(fetcher.retryEnabled && this.attempt < fetcher.maxRetries) {
            // exponential backoff: base delay times 2^attempt
            fetcher.scheduler.schedule(new RetryAttempt(fetcher, this.attempt), fetcher.baseDelayMillis * (long)Math.pow(2.0D, (double)this.attempt));
        }

        // Returned whether or not a retry was scheduled, so callers see this failure for the
        // current attempt either way.
        return FetchResult.RESULT_FAILURE_FETCHER_HTTP_RUNTIME_EXCEPTION;
    }
}
