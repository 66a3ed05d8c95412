/*
 * Dispatches incoming binder transactions by code to the NativeAdViewHolderDelegate that this stub
 * must also be. Code 1 sets the view holder, 2 unregisters, and 3 sets the click-confirming view.
 * Handled codes write an empty exception header to the reply and return true. Unknown codes return
 * false and leave the reply untouched.
 */
package unnamed;

import android.os.Parcel;
import android.view.View;

public abstract class NativeAdStubBase extends BinderStub {
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 2:
        {
          ((NativeAdViewHolderDelegate) this).unregister();
          break;
        }
      case 1:
      {
        IObjectWrapper nativeAdViewDelegate = AssetChecker2.readWrapper(data, data);
        ((NativeAdViewHolderDelegate) this).setViewHolder(nativeAdViewDelegate);
        break;
      }
      case 3:
      {
        IObjectWrapper nativeAd = AssetChecker2.readWrapper(data, data);
        NativeAdViewHolderDelegate delegate = (NativeAdViewHolderDelegate) this;
        // Holds the delegate's lock while reading adController; with no controller, the unwrapped
        // object is ignored.
        synchronized (delegate) {
          if (delegate.adController != null) {
            Object view = ObjectWrapperUtil.unwrap(nativeAd);
            if (!(view instanceof View)) {
              int level = LogConfig.level;
              AdsLog.log("Calling NativeAdViewHolderNonagonDelegate.setClickConfirmingView with wrong wrapped object");
            }
            delegate.adController.setClickConfirmingView((View) view);
          }
        }
        break;
      }
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }

  public NativeAdStubBase(String descriptor) {
    super(descriptor);
  }
}
