/*
 * Binder stub that handles only transaction 2: it reads a ListParcelable, checks that no data
 * remains, then passes it to onSessionEvent. Subclasses must also be SessionEventHandler, or the
 * cast fails.
 */
package unnamed;

import android.os.Parcel;

public abstract class SessionEventStub extends TransactionBinder implements SessionEventCallback {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 2) {
            return false;
        }
        SessionEventHandler handler = (SessionEventHandler) this;
        ListParcelable listParcelable = (ListParcelable) ParcelHelper.readParcelable(parcel, ListParcelable.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        handler.onSessionEvent(listParcelable);
        return true;
    }

    public SessionEventStub(String s) {
        super(s);
    }
}
