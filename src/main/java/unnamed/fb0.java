/*
 * Receives the calls of a Custom Tabs callback across Binder and hands them to an mp. onTransact
 * checks the interface descriptor and reads the arguments in the order the caller wrote them. When
 * the mp's r is set, it wraps them in a task posted to the mp's q, so the handling runs through q
 * rather than inside the transaction. Code 7 is the only one that calls r directly and writes a
 * result back. Codes 4 and 5 write an empty success reply, and the other codes write nothing.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface fb0 extends IInterface {
   /**
    * The '$' signs are replaced with dots when the interface loads, giving the descriptor that
    * both sides must agree on.
    */
   String c = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

   final class b {
      /**
       * Reads a value that may be null: a leading int of 0 stands for null, and anything else
       * means the object follows and the creator reads it.
       */
      public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
         if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
         }
         return null;
      }
   }

   /**
    * Every code from 2 to 12 casts this to mp, so each concrete subclass has to be an mp.
    */
   abstract class a extends Binder implements fb0 {
      public final IBinder asBinder() {
         return this;
      }

      public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = fb0.c;
         // Codes in the user call range, 1 to 0xFFFFFF, must carry this interface's descriptor,
         // and enforceInterface throws a SecurityException when they don't. System codes such as
         // the descriptor query skip the check.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
         }

         // INTERFACE_TRANSACTION: answer with the descriptor
         if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
         } else {
            switch(code) {
            case 2: {
               int navigationEvent = data.readInt();
               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               // With no r the call is still reported as handled: break leads to the final return
               // true, and the arguments are dropped.
               if (callback.r == null) {
                  break;
               }
               ep task = new ep(callback, navigationEvent, extras);
               callback.q.post(task);
               return true;
            }
            case 3: {
               String name = data.readString();
               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               if (callback.r == null) {
                  break;
               }
               fp task = new fp(callback, name, extras);
               callback.q.post(task);
               return true;
            }
            case 4: {
               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               if (callback.r != null) {
                  gp task = new gp(callback, extras);
                  callback.q.post(task);
               }
               reply.writeNoException();
               return true;
            }
            case 5: {
               String message = data.readString();
               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               if (callback.r != null) {
                  hp task = new hp(callback, message, extras);
                  callback.q.post(task);
               }
               reply.writeNoException();
               return true;
            }
            case 6: {
               int relation = data.readInt();
               Uri origin = fb0.b.a(data, Uri.CREATOR);
               boolean result;
               // A nonzero int is read as true, following the usual Parcel encoding of a boolean.
               if (data.readInt() != 0) {
                  result = true;
               } else {
                  result = false;
               }

               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               if (callback.r == null) {
                  break;
               }
               ip task = new ip(callback, relation, origin, result, extras);
               callback.q.post(task);
               return true;
            }
            case 7: {
               String name = data.readString();
               Bundle args = fb0.b.a(data, Bundle.CREATOR);
               cp target = ((mp)this).r;
               Bundle result;
               // Unlike the other codes, this one calls r during the transaction itself, because
               // its result goes back in the reply; with no r it answers null.
               if (target == null) {
                  result = null;
               } else {
                  result = target.b(args, name);
               }

               reply.writeNoException();
               // Written in the same nullable form that b.a reads: 1 followed by the bundle, or 0
               // for null. The flag 1 passed to writeToParcel is PARCELABLE_WRITE_RETURN_VALUE.
               if (result != null) {
                  reply.writeInt(1);
                  result.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }

               return true;
            }
            case 8: {
               int first = data.readInt();
               int second = data.readInt();
               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               if (callback.r == null) {
                  break;
               }
               jp task = new jp(callback, first, second, extras);
               callback.q.post(task);
               return true;
            }
            case 9: {
               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               if (callback.r == null) {
                  break;
               }
               f task = new f(callback, extras);
               callback.q.post(task);
               return true;
            }
            case 10: {
               int first = data.readInt();
               int second = data.readInt();
               int third = data.readInt();
               int fourth = data.readInt();
               int fifth = data.readInt();
               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               if (callback.r == null) {
                  break;
               }
               kp task = new kp(callback, first, second, third, fourth, fifth, extras);
               callback.q.post(task);
               return true;
            }
            case 11: {
               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               if (callback.r == null) {
                  break;
               }
               lp task = new lp(callback, extras);
               callback.q.post(task);
               return true;
            }
            case 12: {
               Bundle extras = fb0.b.a(data, Bundle.CREATOR);
               mp callback = (mp)this;
               if (callback.r == null) {
                  break;
               }
               dp task = new dp(callback, 0, extras);
               callback.q.post(task);
               return true;
            }
            default:
               // Any other code goes to Binder's default handling.
               return super.onTransact(code, data, reply, flags);
            }

            return true;
         }
      }
   }
}
