package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's config container
 * (com.google.firebase.remoteconfig.internal.ConfigContainer), not rebuilt: a set of configs
 * (field a, key to value).
 */
public final class ConfigContainer {
    public final JSONObject a;

    /**
     * Holds only configs; Firebase also keeps fetch time.
     */
    private ConfigContainer(JSONObject configs) {
        this.a = configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject a = new JSONObject();

        public final ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(a.toString()));
        }
    }
}
