package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for Google Mobile Ads' remote response info interface (the binder behind
 * ResponseInfo), not rebuilt.
 */
public interface ResponseInfoStub {
    String getResponseId() throws RemoteException;
}
