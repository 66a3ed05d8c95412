/*
 * Keeps an rm store in step with session changes. b() logs each change under the
 * FirebaseCrashlytics tag and records the new session id in store.c, while d() records its string
 * in store.b. Both compare with the current value under the store's lock and call rm.a with
 * store.a and both values only when the value differs.
 */
package unnamed;

import android.util.Log;

import j$.util.Objects;

public final class SessionChangeListener implements e91 {
    public final rm userMetadata;
    public final wp sessionManager;

    public SessionChangeListener(wp sessionManager, pz storage) {
        this.sessionManager = sessionManager;
        this.userMetadata = new rm(storage);
    }

    @Override // unnamed.e91
    public final boolean a() {
        return this.sessionManager.a();
    }

    @Override // unnamed.e91
    public final void b(e91.b details) {
        String message = "App Quality Sessions session changed: " + details;
        // Level 3 is Log.DEBUG, so the message is printed only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        rm store = this.userMetadata;
        String sessionId = details.a;
        // Comparing and updating under the store's lock means concurrent b and d calls each pass
        // the other's latest value to rm.a.
        synchronized (store) {
            if (!Objects.equals(store.c, sessionId)) {
                rm.a(store.a, store.b, sessionId);
                store.c = sessionId;
            }
        }
    }

    @Override // unnamed.e91
    public final void c() {
    }

    public final void d(String str) {
        rm store = this.userMetadata;
        synchronized (store) {
            if (!Objects.equals(store.b, str)) {
                rm.a(store.a, str, store.c);
                store.b = str;
            }
        }
    }
}
