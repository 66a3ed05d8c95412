/*
 * Binder proxy that only binds an IBinder to a fixed interface descriptor; it declares no calls.
 */
package unnamed;

import android.os.IBinder;

public final class MobileAdsSettingManagerProxy extends BaseRemoteProxy {

  public MobileAdsSettingManagerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
  }
}
