/*
 * Packs the arguments for one of two deferred jobs into shared fields, and kind decides which job
 * run performs. Kind 1 passes one work item through a queue worker against two deques in turn.
 * Kind 0 builds a fetch request on the remote client reached through the service access and posts
 * it. The same four fields hold different types for each kind, so run casts them back according to
 * the constructor that set kind.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask4 implements Runnable {
   public final Object first;
   public final Serializable second;
   public final Object target;
   public final Object third;
   public final int kind;

   public DispatchTask4(ServiceAccess access, AtomicReference reference, String first, String second) {
      this.kind = 0;
      this.target = reference;
      this.first = first;
      this.second = second;
      this.third = access;
   }

   public DispatchTask4(QueueWorker worker, WorkItem item, ArrayDeque pending, ArrayDeque deferred) {
      this.kind = 1;
      this.target = worker;
      this.first = item;
      this.second = pending;
      this.third = deferred;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 1:
            QueueWorker worker = (QueueWorker)this.target;
            WorkItem item = (WorkItem)this.first;
            ArrayDeque pending = (ArrayDeque)this.second;
            ArrayDeque deferred = (ArrayDeque)this.third;
            // The pending deque is processed before the deferred one, both with the same item.
            worker.process(item, pending, "");
            worker.process(item, deferred, "");
            break;
         default:
            String firstValue = (String)this.first;
            String secondValue = (String)this.second;
            RemoteClient client = ((ServiceAccess)this.third).runtime.getRemoteClient();
            AtomicReference reference = (AtomicReference)this.target;
            // The thread and readiness checks run before any request info is built or posted.
            client.checkThread();
            client.checkReady();
            RequestInfo info = client.requestInfo(false);
            client.post(new FetchRequest(client, reference, firstValue, secondValue, info));
      }

   }
}
