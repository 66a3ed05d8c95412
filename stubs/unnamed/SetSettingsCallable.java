package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's setConfigSettingsAsync step, not rebuilt: stores the
 * settings in the config metadata, where the fetch reads them.
 */
public final class SetSettingsCallable implements Callable<Void> {
    public final RemoteConfig remoteConfig;
    public final RemoteConfigSettings settings;

    public SetSettingsCallable(RemoteConfig remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the minimum fetch interval is stored here; Firebase's setConfigSettingsAsync also
        // stores the fetch timeout.
        remoteConfig.fetchHandler.g.a.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
