package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with a single call that passes an array of strings and may fail with
 * RemoteException.
 */
public interface StringArrayCallback extends IInterface {
    void notifyStrings(String[] strings) throws RemoteException;
}
