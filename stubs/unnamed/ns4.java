package unnamed;

import android.content.Context;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable5), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ns4 {
    public ns4(Context a0, is3 a1, is3 a2, fz6 a3, vn1 a4, h74 a5, xn4 a6) {
    }
}
