/*
 * Supplies atomic field operations for a future-like state object and its waiter and listener
 * nodes, using AtomicReferenceFieldUpdater instances bound to fields named by string. Fields on a
 * node are written with lazySet. The future's waiter head, listener head and value are changed
 * with compare-and-set loops or unconditional swaps. The three CAS methods share one pattern: true
 * on success, false only once the field holds something other than the expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper2 extends AtomicOps {
   /**
    * Field names are resolved reflectively when the class initializes, so fields a, b, s, r and q
    * must exist, be volatile and have the matching type, or initialization fails.
    */
   public static final AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "a");
   public static final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "b");
   public static final AtomicReferenceFieldUpdater<? super FutureState<?>, WaiterNode> stateUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaiterNode.class, "s");
   public static final AtomicReferenceFieldUpdater<? super FutureState<?>, ListenerNode> resultUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "r");
   public static final AtomicReferenceFieldUpdater<? super FutureState<?>, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "q");

   @Override
   public final void setThread(WaiterNode waiter, Thread newValue) {
      // lazySet is an ordered store without a full fence; other threads are only sure to see it
      // after a later volatile write or CAS by the same thread.
      threadUpdater.lazySet(waiter, newValue);
   }

   @Override
   public final void setNext(WaiterNode waiter, WaiterNode newValue) {
      nextUpdater.lazySet(waiter, newValue);
   }

   @Override
   public final boolean casWaiter(FutureState future, WaiterNode expect, WaiterNode update) {
      AtomicReferenceFieldUpdater updater;
      // The loop retries only while the field still equals expect, so a failed CAS with no real
      // change is retried. If another thread has installed a different head, the read differs and
      // false is returned.
      do {
         updater = stateUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while (updater.get(future) == expect);

      return false;
   }

   @Override
   public final boolean casListener(FutureBase future, ListenerNode expect, ListenerNode update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = resultUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while (updater.get(future) == expect);

      return false;
   }

   @Override
   public final WaiterNode swapWaiter(FutureBase future) {
      // Installs the shared TOMBSTONE and returns the previous head, so any later casWaiter that
      // expects an old head fails.
      WaiterNode tombstone = WaiterNode.TOMBSTONE;
      return (WaiterNode) ((AtomicReferenceFieldUpdater) stateUpdater).getAndSet(future, tombstone);
   }

   @Override
   public final ListenerNode swapListener(FutureBase future, ListenerNode update) {
      return (ListenerNode) ((AtomicReferenceFieldUpdater) resultUpdater).getAndSet(future, update);
   }

   @Override
   public final boolean casValue(FutureState future, Object expect, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = valueUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while (updater.get(future) == expect);

      return false;
   }
}
