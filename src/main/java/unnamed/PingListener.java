/*
 * Receives the URL produced for one attempt of a PingRequest. Depending on the source's
 * useAttribution flag, it sends the URL as a plain ping or queues it as an attribution record.
 * Failures are only reported.
 */
package unnamed;

public final class PingListener implements ResultCallback {
    public final int attempt;
    public final PingRequest owner;

    public PingListener(PingRequest holder, int index) {
        attempt = index;
        owner = holder;
    }

    @Override
    public final void onSuccess(Object o) {
        String url = (String) o;
        PingRequest state = owner;

        EventSource source = state.source;

        if (!source.useAttribution) {
            UrlPinger pinger = state.pinger;
            String target = url;
            PingPayload payload = state.payload;

            // On the plain path the URL goes out with the request's own delay and payload.
            pinger.ping(target, source.delay, payload, null);

        } else {
            AttributionLogger logger = state.logger;
            String token = state.adConfig.token;
            // The getClass() calls on the logger, the global instance and the store throw
            // NullPointerException early if any of them is null.
            logger.getClass();

            AppGlobals.instance.getClass();
            long timestamp = System.currentTimeMillis();

            int index = attempt;

            // The record holds the attempt index given at construction, the current wall-clock
            // time in milliseconds, the ad config token and the URL.
            AttributionRecord record = new AttributionRecord(index, timestamp, token, url);

            AttributionStore sink = logger.store;
            sink.getClass();

            TweenAnimator action = new TweenAnimator(sink, record);

            sink.submit(action);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        Throwable error = e;

        // The error is reported under this fixed tag and is not rethrown.
        String source = "BufferingUrlPinger.attributionReportingManager";
        AppGlobals.instance.errorReporter.report(source, error);
    }
}
