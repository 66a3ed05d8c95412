package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for Google Mobile Ads' internal settings holder (the singleton behind
 * MobileAds.setRequestConfiguration), not rebuilt: the request configuration under a lock. client
 * is the remote settings service, which the stand-in never has, so nothing is ever pending and
 * flush() has nothing to send.
 */
public final class SyncHolder {
    private static SyncHolder instance;
    public final Object lock = new Object();
    public ConsentSettings configuration = new ConsentSettings(-1, "", new ArrayList<>());
    public Object client;

    public static synchronized SyncHolder getInstance() {
        if (instance == null) {
            instance = new SyncHolder();
        }
        return instance;
    }

    public final void flush() {
    }
}
