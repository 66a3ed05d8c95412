package unnamed;

/**
 * Stand-in for Firebase Remote Config's component (com.google.firebase.remoteconfig
 * .RemoteConfigComponent), not rebuilt: holds the default Remote Config instance.
 */
public final class RemoteConfigProvider {
    private RemoteConfig defaultConfig;

    public final synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig();
        }
        return defaultConfig;
    }
}
