package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable9 case 18 (once its line 141 names it instead of the pool LazyValue)), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class LazyString {
    public final AtomicReference value = new AtomicReference("");

    public String computeValue() {
        throw new UnsupportedOperationException();
    }
}
