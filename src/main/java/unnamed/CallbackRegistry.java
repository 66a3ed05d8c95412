/*
 * Keeps fourteen sets of listeners plus a CallbackHandler reference. Each add method pairs the
 * given listener with the given Executor in an ExecutorBoundListener and puts that entry into one
 * set. The sets are plain HashSets with no locking, so concurrent adds need outside
 * synchronization.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class CallbackRegistry {

   public final HashSet firstListeners = new HashSet();
   public final HashSet resultListeners = new HashSet();
   public final HashSet thirdListeners = new HashSet();
   public final HashSet statusListeners = new HashSet();
   public final HashSet fifthListeners = new HashSet();
   public final HashSet sixthListeners = new HashSet();
   public final HashSet seventhListeners = new HashSet();
   public final HashSet eighthListeners = new HashSet();
   public final HashSet eventListeners = new HashSet();
   public final HashSet tenthListeners = new HashSet();
   public final HashSet callbackListeners = new HashSet();
   public final HashSet twelfthListeners = new HashSet();
   public final HashSet thirteenthListeners = new HashSet();
   public final HashSet fourteenthListeners = new HashSet();
   public CallbackHandler callbackHandler;

   public final void addEventListener(EventListener listener, Executor executor) {
      ExecutorBoundListener entry = new ExecutorBoundListener(listener, executor);
      // Whether adding the same listener and executor twice makes a second entry depends on
      // ExecutorBoundListener's equals and hashCode.
      this.eventListeners.add(entry);
   }

   public final void addCallbackListener(CallbackListener listener, Executor executor) {
      ExecutorBoundListener entry = new ExecutorBoundListener(listener, executor);
      this.callbackListeners.add(entry);
   }

   public final void addStatusListener(StatusListener listener, Executor executor) {
      ExecutorBoundListener entry = new ExecutorBoundListener(listener, executor);
      this.statusListeners.add(entry);
   }

   public final void addResultListener(ResultListener listener, Executor executor) {
      ExecutorBoundListener entry = new ExecutorBoundListener(listener, executor);
      this.resultListeners.add(entry);
   }
}
