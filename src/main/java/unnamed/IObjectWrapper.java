/*
 * Declares a binder interface and turns an IBinder into it: a local implementation registered
 * under the descriptor is returned directly, and any other binder is wrapped in a proxy that makes
 * remote calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

  public static abstract class Stub extends BinderStub implements IObjectWrapper {
    public Stub(String descriptor) {
      super(descriptor);
    }

    public static IObjectWrapper asInterface(IBinder iBinder) {
      // A null binder yields null rather than a proxy.
      if (iBinder == null) {
        return null;
      }
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (queryLocalInterface instanceof IObjectWrapper) {
        return (IObjectWrapper) queryLocalInterface;
      }
      return new ObjectWrapperProxy(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
  }
}
