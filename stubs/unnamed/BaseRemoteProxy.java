package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: LevelAction), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class BaseRemoteProxy extends RemoteProxyBase implements android.os.IInterface {
    public BaseRemoteProxy() {
    }
    public BaseRemoteProxy(android.os.IBinder binder, String descriptor) {
    }
    @Override
    public android.os.IBinder asBinder() {
        throw new UnsupportedOperationException();
    }
    public <R> R obtainParcel() {
        throw new UnsupportedOperationException();
    }
}
