package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable9), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class RemoteAdHolder {
    public AdSession adSession;
    public static class AdSession {
        public void show() throws RemoteException {
            throw new UnsupportedOperationException();
        }
    }
}
