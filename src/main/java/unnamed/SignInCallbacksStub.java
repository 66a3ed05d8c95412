/*
 * Binder stub that receives sign-in callback transactions. Codes up to 16777215, the user-call
 * range, must carry the interface token. Larger codes go to Binder's own handling first. Each
 * known code reads its typed arguments in order and checks the parcel was fully read. Only code 8
 * acts: it posts the decoded response as a task onto the client's handler, so handling runs on
 * that handler's thread rather than the binder thread. Handled codes reply with no exception and
 * return true.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbacksStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // A user-range call without the matching token makes enforceInterface throw.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        // This cast requires a subclass that implements SignInInterface; otherwise any transaction
        // reaching here throws.
        SignInInterface signCallbacks = (SignInInterface) this;
        switch (code) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) ParcelReader.createTyped(data, ConnectionResult.CREATOR);
                AccountResponse accountResponse = (AccountResponse) ParcelReader.createTyped(data, AccountResponse.CREATOR);
                // The arguments are read only to consume them; nothing else happens for this code.
                ParcelReader.ensureConsumed(data);
                break;
            case 4:
                Status status2 = (Status) ParcelReader.createTyped(data, Status.CREATOR);
                ParcelReader.ensureConsumed(data);
                break;
            case 6:
                Status status3 = (Status) ParcelReader.createTyped(data, Status.CREATOR);
                ParcelReader.ensureConsumed(data);
                break;
            case 7:
                Status status4 = (Status) ParcelReader.createTyped(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelReader.createTyped(data, GoogleSignInAccount.CREATOR);
                ParcelReader.ensureConsumed(data);
                break;
            case 8:
                ResolveRequest signInResponse = (ResolveRequest) ParcelReader.createTyped(data, ResolveRequest.CREATOR);
                ParcelReader.ensureConsumed(data);
                // Assumes the receiver is a SignInClientImpl.
                SignInClientImpl signInClientImpl = (SignInClientImpl) signCallbacks;
                signInClientImpl.handler.post(new HandlerTask(signInClientImpl, 0, signInResponse));
                break;
            case 9:
                SaveRequest saveResult = (SaveRequest) ParcelReader.createTyped(data, SaveRequest.CREATOR);
                ParcelReader.ensureConsumed(data);
                break;
            default:
                // Unknown codes return false and write no reply.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
