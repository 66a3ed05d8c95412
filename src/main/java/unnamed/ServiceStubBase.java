/*
 * Binder stub that serves transaction codes 2 to 19 by casting itself to ServiceImpl. Most codes
 * read a value from the impl's assets, some read the controller or the identifier, and each writes
 * writeNoException before the value. Codes 14 to 16 first read one Bundle argument and check that
 * the request data was fully consumed before they call the controller. Any other code returns
 * false, which marks the transaction as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public abstract class ServiceStubBase extends RemoteStubBase implements ServiceContract {
   public ServiceStubBase(String descriptor) {
      super(descriptor);
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      switch (code) {
         case 2:
            // Code 2 wraps the controller itself and sends it back as a binder interface rather
            // than as data.
            WrappedObject wrapper = new WrappedObject<>(((ServiceImpl) this).controller);
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, wrapper);
            break;
         case 3:
            String caption = ((ServiceImpl) this).assets.getCaption();
            reply.writeNoException();
            reply.writeString(caption);
            break;
         case 4:
            List images = ((ServiceImpl) this).assets.getImages();
            reply.writeNoException();
            reply.writeList(images);
            break;
         case 5:
            String text = ((ServiceImpl) this).assets.getText();
            reply.writeNoException();
            reply.writeString(text);
            break;
         case 6:
            ProxyInfo mediaHolder = ((ServiceImpl) this).assets.getMediaHolder();
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, mediaHolder);
            break;
         case 7:
            String summary = ((ServiceImpl) this).assets.getSummary();
            reply.writeNoException();
            reply.writeString(summary);
            break;
         case 8:
            // The rating is sent as a full double.
            double rating = ((ServiceImpl) this).assets.getRating();
            reply.writeNoException();
            reply.writeDouble(rating);
            break;
         case 9:
            String store = ((ServiceImpl) this).assets.getStore();
            reply.writeNoException();
            reply.writeString(store);
            break;
         case 10:
            String price = ((ServiceImpl) this).assets.getPrice();
            reply.writeNoException();
            reply.writeString(price);
            break;
         case 11:
            Bundle extras = ((ServiceImpl) this).assets.getExtras();
            reply.writeNoException();
            ParcelHelper.writeParcelable(reply, extras);
            break;
         case 12:
            ((ServiceImpl) this).controller.release();
            reply.writeNoException();
            break;
         case 13:
            ServiceInterface videoController = ((ServiceImpl) this).assets.getVideoController();
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, videoController);
            break;
         case 14:
            // Reads the single Bundle argument and verifies that nothing remains in data before
            // the controller sees it.
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
            ParcelHelper.checkFullyRead(data);
            ((ServiceImpl) this).controller.processBundle(bundle);
            reply.writeNoException();
            break;
         case 15:
            Bundle eventBundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
            ParcelHelper.checkFullyRead(data);
            // The boolean result is sent as an int, 1 for true and 0 for false.
            int accepted = ((ServiceImpl) this).controller.checkBundle(eventBundle) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(accepted);
            break;
         case 16:
            Bundle forwardedBundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
            ParcelHelper.checkFullyRead(data);
            ((ServiceImpl) this).controller.forwardBundle(forwardedBundle);
            reply.writeNoException();
            break;
         case 17:
            IconHolder icon = ((ServiceImpl) this).assets.getIcon();
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, icon);
            break;
         case 18:
            IObjectWrapper info = ((ServiceImpl) this).assets.getInfo();
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, info);
            break;
         case 19:
            // Code 19 returns the impl's own identifier field instead of a value from assets.
            String identifier = ((ServiceImpl) this).identifier;
            reply.writeNoException();
            reply.writeString(identifier);
            break;
         default:
            // No reply is written for unrecognized codes.
            return false;
      }

      return true;
   }
}
