/*
 * Binder stub that maps incoming transaction codes to callbacks by casting this to
 * RemoteCallbackHandler. Code 1 reads a ParcelableValue and calls onError, code 2 calls onLoaded,
 * and code 3 calls onClosed. Any subclass that is not a RemoteCallbackHandler fails with
 * ClassCastException on codes 1 to 3.
 */
package unnamed;

import android.os.Parcel;

public abstract class RemoteServiceStub extends BaseBinder implements RemoteCallbacks {

    public RemoteServiceStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int key, Parcel data, Parcel reply) {
        if (key != 1) {
            if (key != 2) {
                if (key != 3) {
                    // codes 4 and 5 are accepted without any action
                    if (key != 4 && key != 5) {
                        // Codes outside 1 to 5 are not handled, and no reply is written for them.
                        return false;
                    }
                } else {
                    ((RemoteCallbackHandler) this).onClosed();
                }
            } else {
                ((RemoteCallbackHandler) this).onLoaded();
            }
        } else {
            ParcelableValue value = (ParcelableValue) ParcelHelper.readParcelable(data, ParcelableValue.CREATOR);
            // The parcel must hold nothing after the value before onError runs.
            ParcelHelper.enforceNoDataAvail(data);
            ((RemoteCallbackHandler) this).onError(value);
        }
        // Every handled code, including 4 and 5, gets a reply that reports no exception.
        reply.writeNoException();
        return true;
    }
}
