/*
 * Holds everything needed for one remote delivery. When run, it calls deliver on the remote
 * interface with the owner's context wrapped in a WrappedObject, its token and its settings
 * payload. A RemoteException goes to errorReporter instead of propagating.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class BundleDeliveryTask implements Runnable {
   public final DelayedPosition owner;
   public final RemoteServiceInterface callback;
   public final Bundle arguments;
   public final List items;
   public final DeliveryCallback listener;
   public final SettableResult errorReporter;

   public BundleDeliveryTask(DelayedPosition owner, RemoteServiceInterface callback, Bundle arguments, List items,
                             DeliveryCallback listener, SettableResult errorReporter) {
      this.owner = owner;
      this.callback = callback;
      this.arguments = arguments;
      this.items = items;
      this.listener = listener;
      this.errorReporter = errorReporter;
   }

   @Override
   public final void run() {
      DelayedPosition owner = this.owner;
      RemoteServiceInterface callback = this.callback;
      Bundle wantedPermissions = this.arguments;
      List availableAssets = this.items;
      DeliveryCallback listener = this.listener;

      try {
         Context context = owner.context;
         WrappedObject callbackContext = new WrappedObject<>(context);
         // Only the first item is used, as the metadata bundle; an empty list throws
         // IndexOutOfBoundsException, which is not caught here.
         Bundle metadata = (Bundle) availableAssets.get(0);
         callback.deliver(callbackContext, owner.token, wantedPermissions, metadata, owner.settings.payload, listener);
      } catch (RemoteException e) {
         // Only RemoteException is routed to errorReporter; any other exception from deliver
         // leaves run uncaught.
         this.errorReporter.setException(e);
      }
   }
}
