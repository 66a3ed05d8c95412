package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackServiceProxy extends BaseBinderProxy implements CallbackRegistry {
  public CallbackServiceProxy(IBinder iBinder, String str) {
    super(iBinder, str);
  }

  @Override
  public final void registerCallback(String str, String str2, BillingOverrideCallbackStub billingOverrideCallbackStub) {
    try {
      Parcel data = obtainParcel();
      data.writeString(str);
      data.writeString(str2);
      int i = ParcelUtils.marker;
      // The callback goes across as a binder so the remote side can call back into this process.
      data.writeStrongBinder(billingOverrideCallbackStub);
      try {
        // Flag 1 makes this a one-way call: it does not wait for a reply, so no reply parcel is
        // needed.
        this.remote.transact(1, data, null, 1);
      } finally {
        data.recycle();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }
  /**
   * Uses an unchecked generic throw so checked exceptions from transact pass out unwrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
