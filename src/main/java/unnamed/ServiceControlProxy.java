/*
 * Client-side Binder proxy that turns each control call into a one-way transaction with its own
 * code: 1 setOptions, 2 start, 3 stop, 4 pause, 5 resume.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceControlProxy extends BaseRemoteProxy implements ServiceControl {

  @Override
  public final void start() {
    transactOneway(obtainParcel(), 2);
  }

  @Override
  public final void setOptions(ParcelableValue value) {

    Parcel parcel = obtainParcel();

    ParcelHelper.writeParcelable(parcel, value);

    // A one-way call returns without waiting for a reply, so setOptions sends the value but gets
    // nothing back.
    transactOneway(parcel, 1);

  }

  @Override
  public final void stop() {
    transactOneway(obtainParcel(), 3);
  }

  @Override
  public final void resume() {
    transactOneway(obtainParcel(), 5);
  }

  @Override
  public final void pause() {
    transactOneway(obtainParcel(), 4);
  }

  public ServiceControlProxy(IBinder iBinder, String interfaceName) {
    super(iBinder, interfaceName);
  }
}
