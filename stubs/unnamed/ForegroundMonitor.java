package unnamed;

import android.content.Context;
import android.view.View;
import java.util.HashMap;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: AppOpsVpnMonitor), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public interface ForegroundMonitor {
    default AsyncResult start() {
        throw new UnsupportedOperationException();
    }
    default void onPause(HashMap a0) {
        throw new UnsupportedOperationException();
    }
    default void collect(HashMap a0) {
        throw new UnsupportedOperationException();
    }
    default void onView(HashMap a0, Context a1, View a2) {
        throw new UnsupportedOperationException();
    }
}
