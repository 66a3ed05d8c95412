package com.google.firebase.remoteconfig.internal;

import unnamed.Task;
import unnamed.TaskHelper;

/**
 * Stand-in for Firebase Remote Config's config cache
 * (com.google.firebase.remoteconfig.internal.ConfigCacheClient), not rebuilt: keeps one
 * container in memory. e(...) is put, b() is get.
 */
public final class ConfigCacheClient {
    private ConfigContainer container;

    /**
     * Memory only; Firebase also writes the configs to disk.
     */
    public final synchronized Task<ConfigContainer> e(ConfigContainer configs) {
        container = configs;
        return TaskHelper.forResult(configs);
    }

    public final synchronized Task<ConfigContainer> b() {
        return TaskHelper.forResult(container);
    }

    public final synchronized ConfigContainer peek() {
        return container;
    }
}
