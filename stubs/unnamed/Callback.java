package unnamed;

import android.os.Bundle;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable, EventCallback), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public abstract class Callback {
    public void onEvent(int a0, Bundle a1) {
        throw new UnsupportedOperationException();
    }
    public <R> R onFailure(Object a0) {
        throw new UnsupportedOperationException();
    }
}
