/*
 * Maps a failure to a fallback result, with mode choosing how. Mode 0 recovers from a cache-key
 * error by building a legacy request. Any other mode reports the Throwable and returns an empty
 * future.
 */
package unnamed;

public final class ResultMapper implements ResultFunction {
    public final int mode;
    public final Object payload;

    public ResultMapper(int type, Object o) {
        mode = type;
        payload = o;
    }

    @Override
    public final Object apply(Object o) {
        // The payload must match the mode: a RequestBuilder for 0 and an ErrorReporter otherwise,
        // or the cast throws ClassCastException.
        int type = this.mode;
        Object payload = this.payload;

        switch (type) {
            case 0:
                CacheKeyError recovered = (CacheKeyError) o;

                String tag = "";
                int level = Logger2.minLevel;
                AdLog.debug(tag, recovered);
                Logger2.warn("Failed to get a cache key, reverting to legacy flow.");

                RequestBuilder builder = (RequestBuilder) payload;
                // The new KeyedRequest is stored in builder.callback and also returned, because
                // the assignment yields it.
                return builder.callback = new KeyedRequest(null, builder.buildRequest());

            default:
                Throwable error = (Throwable) o;

                ErrorReporter writer = (ErrorReporter) payload;
                int code = 15308;
                writer.report(code, error);

                return FutureUtil.empty();
        }
    }
}
