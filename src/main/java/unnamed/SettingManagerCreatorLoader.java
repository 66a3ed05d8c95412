/*
 * Turns an IBinder into a MobileAdsSettingManagerProxy for one fixed interface descriptor,
 * returning null for a null binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SettingManagerCreatorLoader extends BinderProxyBase {
    @Override
    public final Object fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // An in-process object already of the proxy type is reused; otherwise a new proxy wraps
        // the binder.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        return queryLocalInterface instanceof MobileAdsSettingManagerProxy ? (MobileAdsSettingManagerProxy) queryLocalInterface : new MobileAdsSettingManagerProxy(binder);
    }

    public SettingManagerCreatorLoader(String str) {
        super(str);
    }
}
