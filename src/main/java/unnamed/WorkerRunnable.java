/*
 * Starts the work named by workTag on the owner's processor, passing the stored runtime extras;
 * owner must be set before run is called.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkerRunnable implements Runnable {

   public WorkRuntime owner;
   public String workTag;
   public WorkerParameters.RuntimeExtras extras;

   @Override
   public final void run() {
      WorkRuntime runtime = this.owner;
      String tag = this.workTag;
      runtime.processor.startWork(tag, this.extras);
   }
}
