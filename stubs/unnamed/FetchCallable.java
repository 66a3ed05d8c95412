package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

/**
 * Stand-in for Firebase Remote Config's fetch step (ConfigFetchHandler's continuation that
 * fetches when the cache has expired), not rebuilt: no server is asked; the fetch completes with
 * nothing new, and the time of the fetch is kept in the config metadata.
 */
public final class FetchCallable implements Continuation<ConfigContainer, Task<ConfigFetchHandler.FetchResponse>> {
    public final ConfigFetchHandler handler;
    public final long minimumFetchIntervalInSeconds;
    public final HashMap<String, String> customHeaders;

    public FetchCallable(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds, HashMap<String, String> customHeaders) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.customHeaders = customHeaders;
    }

    @Override
    public Task<ConfigFetchHandler.FetchResponse> then(Task<ConfigContainer> cachedConfigs) {
        // Unlike Firebase, this never contacts the server and ignores the interval and headers.
        handler.g.a.putLong("last_fetch_time_in_millis", System.currentTimeMillis());
        return TaskHelper.forResult(new ConfigFetchHandler.FetchResponse(ConfigFetchHandler.FetchResponse.BACKEND_HAS_NO_UPDATES));
    }
}
