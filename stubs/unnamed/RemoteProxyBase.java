package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable10), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class RemoteProxyBase {
    public <R> R obtainData() {
        throw new UnsupportedOperationException();
    }
    public void transact(Parcel a0, int a1) throws android.os.RemoteException {
        throw new UnsupportedOperationException();
    }
}
