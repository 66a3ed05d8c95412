package unnamed;

import android.os.Handler;
/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class SessionHolder {
    public Executor2 handler;
    public Handler asyncHandler;
    public Object currentValue;
    public Object pendingValue;
    public Owner owner;

    public static class Owner {
        public Callback callback;
    }

    public static class Callback {
        public void invoke() {
            throw new UnsupportedOperationException();
        }
    }
}
