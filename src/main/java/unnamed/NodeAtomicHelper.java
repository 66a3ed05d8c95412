/*
 * Implements the state updater's compare-and-set operations by locking on the future state and
 * comparing one field. Each cas method returns false without writing when that field does not hold
 * expected. The lazy setters store straight into waiter node fields without a lock.
 */
package unnamed;

public final class NodeAtomicHelper extends StateUpdater {
   @Override
   public final void lazySetNext(WaiterNode node, WaiterNode next) {
      node.next = next;
   }

   @Override
   public final void lazySetThread(WaiterNode node, Thread thread) {
      node.thread = thread;
   }

   @Override
   public final boolean casRequestField(FutureState state, ExecutorNode expected, ExecutorNode update) {
      synchronized (state) {
         // The comparison is by reference, so an equal but distinct object fails the swap.
         if (state.listeners != expected) {
            return false;
         }
         state.listeners = update;
      }
      return true;
   }

   @Override
   public final boolean casValue(FutureState state, Object expected, Object update) {
      synchronized (state) {
         if (state.value != expected) {
            return false;
         }
         state.value = update;
      }
      return true;
   }

   @Override
   public final boolean casNext(FutureState state, WaiterNode expected, WaiterNode update) {
      synchronized (state) {
         if (state.waiters != expected) {
            return false;
         }
         state.waiters = update;
      }
      return true;
   }

   public NodeAtomicHelper(int kind) {
      super(kind);
   }
}
