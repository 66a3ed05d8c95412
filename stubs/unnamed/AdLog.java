package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: StubAdLoader, TaskRunner5), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class AdLog {
    public static <R> R log(String a0) {
        throw new UnsupportedOperationException();
    }
    public static void error(String a0, RemoteException a1) {
        throw new UnsupportedOperationException();
    }
}
