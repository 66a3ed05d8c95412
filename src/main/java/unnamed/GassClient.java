/*
 * Client for the remote service named by the IGassService descriptor and started with the gass
 * START action. It passes 116 and the listeners, context and looper to RemoteServiceClient. The
 * version given to the constructor is reported back as the minimum APK version. When a binder
 * arrives, createServiceInterface reuses an in-process GassServiceProxy if queryLocalInterface
 * returns one, and otherwise wraps the binder in a new proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GassClient extends RemoteServiceClient {
    public final int clientVersion;

    public GassClient(int clientVersion, ApiCallbacks.ConnectionListener connectionCallbacks, ApiCallbacks.FailureListener connectionFailedListener, Context context, Looper looper) {
        super(116, connectionCallbacks, connectionFailedListener, context, looper);
        this.clientVersion = clientVersion;
    }

    @Override
    public final int minApkVersion() {
        return this.clientVersion;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        if (queryLocalInterface instanceof GassServiceProxy) {
            return (GassServiceProxy) queryLocalInterface;
        }
        return new GassServiceProxy(iBinder, "com.google.android.gms.gass.internal.IGassService");
    }

    @Override
    public final String serviceDescriptor() {
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final String startServiceAction() {
        return "com.google.android.gms.gass.START";
    }
}
