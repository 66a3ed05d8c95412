package unnamed;

import android.os.IBinder;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: IObjectWrapper), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ObjectWrapperProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder a0, String a1) {
    }
    @Override
    public IBinder asBinder() {
        throw new UnsupportedOperationException();
    }
}
