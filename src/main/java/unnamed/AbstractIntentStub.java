/*
 * Binder stub base that decodes transaction codes 1 to 6 from a Parcel and forwards each one to a
 * handler method on IntentReceiverStub. It casts this object to that type, so subclasses must be
 * of that type. Arguments are read in the order the caller wrote them, and several codes then call
 * ParcelCompat.enforceNoDataAvail to check that no data remains. A handled code writes a
 * no-exception marker to the reply and returns true. An unknown code returns false and leaves the
 * reply untouched.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;

public abstract class AbstractIntentStub extends BaseBinder implements IntentHandler {
   public static final int transactionBase;

   static {
      transactionBase = 0;
   }

   @Override
   public final boolean dispatchTransaction(int event, Parcel stream, Parcel reply) {
      switch (event) {
         case 1: {
            Intent intent = (Intent) ParcelCompat.readTyped(stream, Intent.CREATOR);
            ParcelCompat.enforceNoDataAvail(stream);
            ((IntentReceiverStub) this).handleIntent(intent);
            break;
         }
         // Code 2 is a shorter form of code 6: it builds the RequestInfo from two strings instead
         // of reading a parcelled one.
         case 2: {
            ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(stream.readStrongBinder());
            String first = stream.readString();
            String second = stream.readString();
            ParcelCompat.enforceNoDataAvail(stream);
            ((IntentReceiverStub) this).handleRequest(wrapper, new RequestInfo(first, second, ""));
            break;
         }
         case 3:
            ((IntentReceiverStub) this).reset();
            break;
         case 4: {
            ObjectWrapper wrapper = ParcelReaders.readObjectWrapper(stream, stream);
            ((IntentReceiverStub) this).attach(wrapper);
            break;
         }
         case 5: {
            String[] names = stream.createStringArray();
            int[] values = stream.createIntArray();
            ObjectWrapper wrapper = ParcelReaders.readObjectWrapper(stream, stream);
            ((IntentReceiverStub) this).handlePermissionResult(names, values, wrapper);
            break;
         }
         case 6: {
            ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(stream.readStrongBinder());
            RequestInfo info = (RequestInfo) ParcelCompat.readTyped(stream, RequestInfo.CREATOR);
            ParcelCompat.enforceNoDataAvail(stream);
            ((IntentReceiverStub) this).handleRequest(wrapper, info);
            break;
         }
         default:
            return false;
      }
      reply.writeNoException();
      return true;
   }

   public AbstractIntentStub(String name) { super(name); }
}
