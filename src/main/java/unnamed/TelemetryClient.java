/*
 * Client for a remote telemetry service that gives its RemoteServiceClient base what binding
 * needs: the start action, service descriptor, minimum version, API features and extra connect
 * arguments. asInterface reuses a same-process TelemetryServiceProxy when the binder returns one,
 * and otherwise wraps the binder in a new proxy. Connecting requires account permission.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends RemoteServiceClient {
    public final TelemetryOptions options;

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // queryLocalInterface returns an object only when the service lives in this process;
        // reusing it avoids parcel marshalling.
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final Bundle getExtraArgs() {
        TelemetryOptions telemetryOptions = this.options;
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        // The api option is added only when set; otherwise the bundle goes out empty.
        String str = telemetryOptions.api;
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresAccountPermission() {
        return true;
    }

    public TelemetryClient(Context context, Looper looper, AccountRequest accountRequest, TelemetryOptions telemetryOptions, ClientConnection clientConnection, ClientConnection clientConnection2) {
        super(context, looper, 270, accountRequest, clientConnection, clientConnection2);
        this.options = telemetryOptions;
    }
}
