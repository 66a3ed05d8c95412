package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ExecuteRunnable), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class PriorityHolder {
    public String sdkVersion;
    public Object internalSdkVersion;
    public Adapters adapters;
    public static class Adapters {
        public <R> R toJson() {
            throw new UnsupportedOperationException();
        }
    }
    public long expiry;
    public String networkExtras;
    public <R> R getAdSlots() {
        throw new UnsupportedOperationException();
    }
    public AppInfo appInfo;
    public static class AppInfo {
        public Object toJson() {
            throw new UnsupportedOperationException();
        }
    }
    public JSONObject serverData;
    public Object openAction;
    public Object gesture;
    public java.util.Map uiStorage;
    public GmaDiskCache gmaDiskCache;
    public static class GmaDiskCache {
        public Object contents;
    }
    public UserDiskCache userDiskCache;
    public static class UserDiskCache {
        public Object contents;
    }
}
