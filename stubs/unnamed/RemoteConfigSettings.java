package unnamed;

/**
 * Stand-in for Firebase Remote Config settings (com.google.firebase.remoteconfig
 * .FirebaseRemoteConfigSettings), not rebuilt: only the minimum fetch interval.
 */
public final class RemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public RemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        public long minimumFetchIntervalInSeconds = 43200L;
    }
}
