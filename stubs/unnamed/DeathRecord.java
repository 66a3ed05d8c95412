package unnamed;

import android.os.IInterface;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable7), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class DeathRecord {
    public Logger logger;
    public static class Logger {
        public void info(String a0) {
            throw new UnsupportedOperationException();
        }
    }
    public IInterface service;
    public android.os.IBinder.DeathRecipient deathRecipient;
    public boolean bound;
}
