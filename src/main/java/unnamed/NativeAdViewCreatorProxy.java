/*
 * Turns an IBinder into a view-delegate creator. A null binder gives null, and a same-process
 * ViewDelegateStub found by its interface descriptor is returned directly. Any other binder is
 * wrapped in a ViewDelegateProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class NativeAdViewCreatorProxy extends BinderProxyBase {
    public NativeAdViewCreatorProxy(String str) {
        super(str);
    }

    @Override // unnamed.BinderProxyBase
    public final Object asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        return queryLocalInterface instanceof ViewDelegateStub ? (ViewDelegateStub) queryLocalInterface : new ViewDelegateProxy(iBinder);
    }
}
