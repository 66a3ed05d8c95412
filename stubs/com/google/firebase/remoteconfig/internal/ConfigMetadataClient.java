package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;

/**
 * Stand-in for Firebase Remote Config's metadata
 * (com.google.firebase.remoteconfig.internal.ConfigMetadataClient), not rebuilt: field a holds
 * the stored settings (kept in memory here).
 */
public final class ConfigMetadataClient {
    public final Values a = new Values();

    public static final class Values {
        /**
         * Memory only; Firebase keeps these in SharedPreferences.
         */
        private final HashMap<String, Long> longs = new HashMap<>();

        public final synchronized long getLong(String key, long fallback) {
            Long value = longs.get(key);
            return value == null ? fallback : value;
        }

        public final synchronized void putLong(String key, long value) {
            longs.put(key, value);
        }
    }
}
