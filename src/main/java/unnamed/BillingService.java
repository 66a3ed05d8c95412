/*
 * Binder interface for billing calls that each return a Bundle or an int status, except
 * requestWithCallback, which reports through an InAppBillingCallback instead. Every call takes a
 * package name, and all but requestWithCallback also take a type string. Some calls add an API
 * version, a key, a token or extra Bundles. Every method can throw RemoteException when the call
 * across processes fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BillingService extends IInterface {
    Bundle getBundleForPackage(String packageName, String type, Bundle extraParams) throws RemoteException;

    int applyBundleAction(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;

    Bundle getBundleForSession(String packageName, String type, String token) throws RemoteException;

    Bundle getBundleWithExtras(int apiVersion, String packageName, String type, Bundle params, Bundle extraParams) throws RemoteException;

    int getStatusCode(String packageName, int error, String type) throws RemoteException;

    void requestWithCallback(String packageName, Bundle extraParams, InAppBillingCallback callback) throws RemoteException;

    Bundle getBundleByName(String packageName, String type, String apiVersion) throws RemoteException;

    Bundle getBundleWithKeys(int apiVersion, String packageName, String key, String type, Bundle extraParams) throws RemoteException;

    Bundle getBundleWithPackage(int apiVersion, String packageName, String key, String type, Bundle extraParams) throws RemoteException;
}
