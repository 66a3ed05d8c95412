package unnamed;

public interface Tracker {
    void track(String value);

    void addTags(Tag... tags);

    boolean isTracking();

    void finish();

    /**
     * Listeners waiting for an app id (MobileAdsInitializer's SDK case adds to it through a
     * Tracker variable, so it lives here as the interface's shared list).
     */
    java.util.List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The tracker's configuration (MobileAdsInitializer reads its app id). */
    default TrackerConfig getConfig() {
        throw new UnsupportedOperationException();
    }

    /** Configuration read by MobileAdsInitializer. */
    final class TrackerConfig {
        public String appId;
    }
}
