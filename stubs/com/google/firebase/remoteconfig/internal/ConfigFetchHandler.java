package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's fetch handler
 * (com.google.firebase.remoteconfig.internal.ConfigFetchHandler), not rebuilt: c is its executor,
 * e_2 the cache of fetched configs, g the config metadata, h the custom HTTP headers.
 */
public final class ConfigFetchHandler {
    public final Executor c;
    public final ConfigCacheClient e_2 = new ConfigCacheClient();
    public final ConfigMetadataClient g = new ConfigMetadataClient();
    public final Map<String, String> h = new HashMap<>();

    public ConfigFetchHandler(Executor executor) {
        this.c = executor;
    }

    /** What a fetch brought: here always a status with no new configs. */
    public static final class FetchResponse {
        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int BACKEND_HAS_NO_UPDATES = 1;
        public static final int LOCAL_STORAGE_USED = 2;
        public final int status;

        /**
         * Holds only a status; Firebase's response also carries fetched configs.
         */
        public FetchResponse(int status) {
            this.status = status;
        }
    }
}
