/*
 * Registers a device-id change listener on an Android Context and can remove it later, holding the
 * Context only weakly.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class DeviceIdListenerRegistration {

  public final AdContext owner;
  public final DeviceIdListener listener;
  public final WeakReference<Context> contextRef;

  public DeviceIdListenerRegistration(AdContext owner, Context context) {
    super();
    this.owner = owner;
    this.contextRef = new WeakReference<>(context);
    this.listener = new DeviceIdListener(this);
    HandlerBridge handlerBridge = owner.handlerFactory.create(owner.looper, null);
    // Callbacks are dispatched through a HandlerBridge on the owner's looper instead of the thread
    // that fires them.
    context.registerDeviceIdChangeListener(runnable -> handlerBridge.dispatch(runnable), this.listener);
  }

  public final void unregister() {
    Context context = (Context) this.contextRef.get();
    // If the Context has already been collected, there is nothing left to unregister from.
    if (context == null) {
    } else {
      context.unregisterDeviceIdChangeListener(this.listener);
    }
  }
}
