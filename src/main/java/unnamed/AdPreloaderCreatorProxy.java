/*
 * Binder proxy bound to the ad preloader creator interface descriptor, adding no calls of its own.
 */
package unnamed;

import android.os.IBinder;

public final class AdPreloaderCreatorProxy extends AdsBinderProxy {
    public AdPreloaderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloaderCreator");
    }
}
