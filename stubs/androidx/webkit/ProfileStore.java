package androidx.webkit;

/**
 * Stand-in for AndroidX WebKit's ProfileStore (named by unnamed.LevelAction's SDK case), not
 * rebuilt: only the member that code calls. The WebView profile path is not started here.
 */
public interface ProfileStore {
    Object getOrCreateProfile(String name);
}
