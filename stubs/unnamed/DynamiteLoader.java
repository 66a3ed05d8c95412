package unnamed;

import android.content.Context;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable10), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class DynamiteLoader {
    public static class Module {
        public Object instantiate(String className) {
            throw new UnsupportedOperationException();
        }
    }
    public static Module load(Context a0) {
        throw new UnsupportedOperationException();
    }
}
