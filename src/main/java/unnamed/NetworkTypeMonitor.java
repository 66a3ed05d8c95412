/*
 * Tracks the device's coarse network type as one of the int constants and publishes changes to
 * registered listeners. updateNetworkType reads the active connection from ConnectivityManager and
 * maps its type and mobile subtype to a constant. On Android S and later, a 4G result is instead
 * handed to a short-lived TelephonyCallback. notifyListeners removes dead listeners, stores the
 * new type under lock, and queues a dispatch on each listener's own executor, but only when the
 * type changes. One shared instance comes from getInstance.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class NetworkTypeMonitor {

    private static final int NETWORK_TYPE_UNKNOWN = 0;
    private static final int NETWORK_TYPE_OFFLINE = 1;
    private static final int NETWORK_TYPE_WIFI = 2;
    private static final int NETWORK_TYPE_2G = 3;
    private static final int NETWORK_TYPE_3G = 4;
    private static final int NETWORK_TYPE_4G = 5;
    private static final int NETWORK_TYPE_CELLULAR_UNKNOWN = 6;
    private static final int NETWORK_TYPE_ETHERNET = 7;
    private static final int NETWORK_TYPE_OTHER = 8;
    private static final int NETWORK_TYPE_5G = 9;

    /**
     * Created by the first getInstance call; the context passed on later calls is ignored.
     */
    public static NetworkTypeMonitor instance;
    public final Executor executor;

    /**
     * Entries whose listenerRef has been cleared are removed at the start of each notifyListeners
     * call.
     */
    public final CopyOnWriteArrayList listeners;
    /**
     * Guards registered and networkType so that reads and the check-and-set in notifyListeners
     * stay consistent.
     */
    public final Object lock;
    // Whether a network type has been published yet.
    public boolean registered;
    public int networkType;

    public NetworkTypeMonitor(Context context) {
        this.executor = BackgroundExecutors.get();
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.networkType = NETWORK_TYPE_UNKNOWN;

        // Queues startup work with this monitor and the context on the background executor, so the
        // constructor does not do it inline. getNetworkType reports NETWORK_TYPE_UNKNOWN until
        // notifyListeners stores a value.
        executor.execute(new TaskRunnable(this, context, 5, false));
    }

    public static synchronized NetworkTypeMonitor getInstance(Context context) {
        if (instance == null) {
             instance = new NetworkTypeMonitor(context);
        }
        return instance;
    }

    public final int getNetworkType() {
        synchronized (lock) {
            return networkType;
        }
    }

    public final void updateNetworkType(Context context) {
        // Stays UNKNOWN if there is no ConnectivityManager or reading it throws SecurityException.
        int newNetworkType = NETWORK_TYPE_UNKNOWN;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // No active network, or one that is not connected, counts as offline.
                if (networkInfo == null || !networkInfo.isConnected()) {
                    newNetworkType = NETWORK_TYPE_OFFLINE;
                } else {
                    switch (networkInfo.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                            newNetworkType = NETWORK_TYPE_WIFI;
                            break;
                        case ConnectivityManager.TYPE_WIMAX:
                            newNetworkType = NETWORK_TYPE_4G;
                            break;
                        case ConnectivityManager.TYPE_ETHERNET:
                            newNetworkType = NETWORK_TYPE_ETHERNET;
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                        case ConnectivityManager.TYPE_MOBILE_DUN:
                        case ConnectivityManager.TYPE_MOBILE_HIPRI:
                            switch (networkInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                    newNetworkType = NETWORK_TYPE_2G;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                    newNetworkType = NETWORK_TYPE_3G;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    newNetworkType = NETWORK_TYPE_4G;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_IWLAN:
                                    newNetworkType = NETWORK_TYPE_WIFI;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_NR:
                                    // Below Q an NR subtype matches no other case, so
                                    // newNetworkType keeps its starting value of UNKNOWN.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        newNetworkType = NETWORK_TYPE_5G;
                                    }
                                    break;
                                default:
                                    newNetworkType = NETWORK_TYPE_CELLULAR_UNKNOWN;
                                    break;
                            }
                            break;
                        default:
                            newNetworkType = NETWORK_TYPE_OTHER;
                            break;

                    }
                }
            } catch (SecurityException e) {
                newNetworkType = NETWORK_TYPE_UNKNOWN;
            }
        }

        // On S and later a 4G result is not published here. A NetworkTypeCallback is registered on
        // the executor and then unregistered, and the method returns without notifying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && newNetworkType == NETWORK_TYPE_4G) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    // A missing TelephonyManager throws NullPointerException, which the
                    // RuntimeException handler below catches, so plain 4G is published instead.
                    throw null;
                }

                NetworkTypeCallback cb = new NetworkTypeCallback(this);
                telephonyManager.registerTelephonyCallback(executor, cb);
                telephonyManager.unregisterTelephonyCallback(cb);
                return;
            } catch (RuntimeException e) {
                notifyListeners(NETWORK_TYPE_4G);
                return;
            }
        }
        notifyListeners(newNetworkType);

    }

    public final void notifyListeners(int newNetworkType) {

        // Iterating a CopyOnWriteArrayList while removing from it is allowed, because the loop
        // walks a snapshot.
        for (ListenerEntry listener : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            if (listener.listenerRef.get() == null) {
                listeners.remove(listener);
            }
        }
        Iterator iterator;
        synchronized (lock) {
            // Skips repeats once a type has been published. For example, publishing 2 and then 2
            // again notifies only once, while a later 1 notifies again.
            if (this.registered && this.networkType == newNetworkType) {
                return;
            }
            this.registered = true;
            this.networkType = newNetworkType;
            // The CopyOnWriteArrayList iterator is a snapshot, so dispatch outside the lock sees
            // the listeners as they were when the type was set.
            iterator = listeners.iterator();
        }
        while (iterator.hasNext()) {
            ListenerEntry listener = (ListenerEntry) iterator.next();
            listener.executor.execute(new DispatchRunnable2(15, listener));
        }
    }
}
