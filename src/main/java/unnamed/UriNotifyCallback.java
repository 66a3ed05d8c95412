/*
 * Forwards a list of URIs, or an error message, to a vm3 service, and for a list may also hand
 * each URI to the host's Tracker2. A RemoteException from the service is logged, not thrown.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class UriNotifyCallback implements ResponseListener {
    public final vm3 service;
    public final boolean notifyAll;
    public final ij2 host;

    public UriNotifyCallback(ij2 host, vm3 service, boolean notifyAll) {
        this.service = service;
        this.notifyAll = notifyAll;
        this.host = host;
    }

    /**
     * The result must be an ArrayList of Uri. URIs go to tracker.b only when host.D is true or
     * notifyAll is set. A URI that ij2.e5 accepts with host.P and host.Q is sent as the string of
     * ij2.h5(uri, host.M, "1"); any other URI is sent only while flag t8 reads true.
     */
    @Override
    public final void g(Object result) {
        ArrayList responseList = (ArrayList)result;
        try {
            this.service.t0(responseList);
            ij2 activityHost = this.host;
            boolean hasIntentId = activityHost.D;
            Tracker2 tracker = activityHost.C;
            if (hasIntentId || this.notifyAll) {
                Iterator iterator = responseList.iterator();
                while (iterator.hasNext()) {
                    Uri uri = (Uri)iterator.next();
                    ij2 current = this.host;
                    if (ij2.e5(uri, current.P, current.Q)) {
                        tracker.b(ij2.h5(uri, current.M, "1").toString(), null, null, null);
                        continue;
                    }
                    BooleanFlag flag = FeatureFlags.t8;
                    if ((Boolean) ConfigHolder5.e.c.a(flag)) {
                        tracker.b(uri.toString(), null, null, null);
                    }
                }
            }
        } catch (RemoteException e) {
            AdsLog.errorThrowable("", e);
        }
    }

    @Override
    public final void l(Throwable error) {
        try {
            String errorMessage = error.getMessage();
            // A null message still yields "Internal error: null", because string concatenation
            // writes null as that word.
            String internalError = "Internal error: " + errorMessage;
            this.service.D3(internalError);
        } catch (RemoteException e) {
            AdsLog.errorThrowable("", e);
        }
    }
}
