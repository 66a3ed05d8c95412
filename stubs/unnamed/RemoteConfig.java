package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig),
 * not rebuilt: no server is asked. A value is read from the activated configs, else from the
 * defaults set by the app, else it is the library's static default ("", false, 0). A fetch
 * completes with nothing new, so activate finds nothing to activate and the defaults stay in force.
 */
public final class RemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler(executor);

    /** Copies fetched configs over the activated ones; true when something was activated. */
    public final Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.e_2.peek();
        ConfigContainer activated = activatedCache.peek();
        if (fetched == null || fetched == activated) {
            return TaskHelper.forResult(false);
        }
        activatedCache.e(fetched);
        return TaskHelper.forResult(true);
    }

    private String value(String key) {
        ConfigContainer activated = activatedCache.peek();
        if (activated != null && activated.a.has(key)) {
            return activated.a.optString(key);
        }
        ConfigContainer defaults = defaultsCache.peek();
        if (defaults != null && defaults.a.has(key)) {
            return defaults.a.optString(key);
        }
        return null;
    }

    public final String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    /**
     * A non-boolean activated value gives false here; Firebase falls back to the in-app default.
     */
    public final boolean getBoolean(String key) {
        String value = value(key);
        if (value != null && TRUE.matcher(value).matches()) {
            return true;
        }
        if (value != null && !FALSE.matcher(value).matches()) {
            android.util.Log.w("FirebaseRemoteConfig", "\"" + value + "\" is not a boolean for " + key);
        }
        return false;
    }

    /**
     * An unparsable activated value gives 0 here; Firebase falls back to the in-app default.
     */
    public final long getLong(String key) {
        String value = value(key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                android.util.Log.w("FirebaseRemoteConfig", "\"" + value + "\" is not a long for " + key);
            }
        }
        return 0L;
    }
}
