/*
 * Builds the service client for a connection by casting the untyped options to fi1 and passing
 * every other argument unchanged into a new ku1.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends u4.a {
    @Override
    public final u4.e b(Context context, Looper looper, eh settings, Object options, is1 connectionCallbacks, is1 connectionFailedListener) {
        fi1 options2 = (fi1) options;
        return new ku1(context, looper, settings, options2, connectionCallbacks, connectionFailedListener);
    }
}
