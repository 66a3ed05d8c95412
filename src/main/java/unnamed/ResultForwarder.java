/*
 * Forwards a result to a local listener and, when a remote callback is present, to that callback
 * as two transactions. Transaction 3 carries the whole parcelable and transaction 2 carries only
 * its code. Each remote call catches its own RemoteException and logs it, so a failure in the
 * first call does not stop the second.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class ResultForwarder implements ResultListener {
    public final LocalResultListener localListener;
    public final RemoteCallbackProxy remoteCallback;

    public ResultForwarder(LocalResultListener localListener, RemoteCallbackProxy remoteCallback) {
        this.localListener = localListener;
        this.remoteCallback = remoteCallback;
    }

    @Override
    public final void onResult(ParcelableValue result) {
        // The local listener is always called first, even when remoteCallback is null.
        localListener.deliverResult(result);
        RemoteCallbackProxy remote = remoteCallback;
        if (remote != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                {
                    Parcel parcel = remote.obtainData();
                    ParcelHelper.writeParcelable(parcel, result);
                    // Sends the full result as transaction code 3.
                    remote.sendTransaction(parcel, 3);
                }
            } catch (RemoteException e) {
                ErrorLog.report("#007 Could not call remote method.", e);
            }
        }
        remote = remoteCallback;
        if (remote != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                {
                    int value = result.code;
                    Parcel parcel = remote.obtainData();
                    parcel.writeInt(value);
                    // Sends only result.code as an int with transaction code 2, after the
                    // parcelable transaction.
                    remote.sendTransaction(parcel, 2);
                }
            } catch (RemoteException e)
            {
                ErrorLog.report("#007 Could not call remote method.", e);
            }

        }
    }
}
