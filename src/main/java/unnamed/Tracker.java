package unnamed;

public interface Tracker {
    void track(String value);

    void addTags(Tag... tags);

    boolean isTracking();

    void finish();
}
