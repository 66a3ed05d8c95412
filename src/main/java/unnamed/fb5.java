/*
 * A nu0 whose n() forwards to a remote object: when the owner's z is set, it sends call code 1 and
 * logs any RemoteException instead of passing it on.
 */
package unnamed;

import android.os.RemoteException;

public final class fb5 implements nu0 {
   public final wd4 q;
   public final gb5 r;

   public fb5(gb5 owner, wd4 remote) {
      this.q = remote;
      this.r = owner;
   }

   public final void n() {
      if (r.z != null) {
         try {
            // s0 declares no checked exception; this keeps the catch below legal
            if (false) {
               throw (RemoteException) null;
            }
            vz2 remote = this.q;
            remote.s0(remote.T(), 1);
         } catch (RemoteException e) {
            int unused = mn4.b;
            ed7.i("#007 Could not call remote method.", e);
         }

      }
   }
}
