/*
 * Runnable that performs one of several unrelated jobs chosen by kind, and each job treats target
 * and payload as the types it needs. The jobs apply or defer a context setting, feed an event to a
 * server session, report a task failure to a listener, send the current screen to a consent
 * service, or finish a service connection. The typed constructors fix kind at 0 or 3. The generic
 * constructor accepts any kind, and any value other than 0 to 3 runs the connection branch.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import j$.util.Objects;

import java.util.concurrent.Executor;

public final class TaskRunnable4 implements Runnable {
   // Selects which of the tasks below this runnable performs
   public final int kind;
   /**
    * Job argument whose type depends on kind, for example a ContextRequest for kind 0, or a
    * TimedEntry or null for kind 3.
    */
   public final Object payload;
   /**
    * Object the job acts on, cast according to kind; the kind 3 constructor rejects a null target.
    */
   public final Object target;

   public TaskRunnable4(ConsentSyncTask target, TimedEntry payload) {
       this.kind = 3;
       this.payload = payload;
       Objects.requireNonNull(target);
       this.target = target;
   }

   private final void notifyFailure() {
      FailureDispatcher dispatcher = (FailureDispatcher)this.target;
      // The listener is read and invoked while dispatcher.lock is held, so other code that uses
      // the same lock cannot interleave with the call; a null exception fails the precondition
      // before the listener is called.
      synchronized (dispatcher.lock) {
         FailureListener listener = dispatcher.listener;
         if (listener != null) {
            Exception exception = ((Task)this.payload).getException();
            Preconditions.checkNotNull(exception);
            listener.onFailure(exception);
         }
      }
   }

   @Override
   public final void run() {
       switch (this.kind) {
           case 0:
           {
               ContextRequest request = (ContextRequest)this.payload;
               Executor executor = (BackgroundExecutor)this.target;
               AppGlobals globals = AppGlobals.instance;
               ContextHelper helper = globals.contextHelper;
               Context context = request.context;
               // When the helper's check fails, the setting is applied directly on this thread;
               // otherwise the request goes to the executor, wrapped in a ViewPostAction.
               if (!helper.check(context, request.key, request.value)) {
                   globals.contextHelper.apply(context, request.key, request.value);
               } else {
                   executor.execute(new ViewPostAction(7, request));
               }
               return;
           }
           case 1:
           {
               ServerSession session = ((ServiceHost)this.target).session;
               session.prepare();
               session.process((SessionEvent)this.payload);
               return;
           }
           case 2:
               notifyFailure();
               return;
           case 3:
           {
               ConsentSyncTask task = (ConsentSyncTask)this.target;
               ConsentServiceClient service = task.service;
               AppContext app = task.app;
               // Without a bound service nothing is sent and the attempt is only logged.
               if (service == null) {
                   ServiceLogger logger = app.logger;
                   AppContext.checkInitialized(logger);
                   logger.errorChannel.log("Failed to send current screen to service");
               } else {
                   try {
                       if (false) {
                           throw (RemoteException) null;
                       }
                       TimedEntry entry = (TimedEntry)this.payload;
                       // A null entry still sends a report, with timestamp 0 and a null key and
                       // value.
                       if (entry == null) {
                           service.sendCurrentScreen(0L, null, null, app.context.getPackageName());
                       } else {
                           service.sendCurrentScreen(entry.timestamp, entry.key, entry.value, app.context.getPackageName());
                       }
                       // markActive is reached only after a successful send; a RemoteException
                       // skips it and is logged instead.
                       task.markActive();
                   } catch (RemoteException e) {
                       ServiceLogger logger = task.app.logger;
                       AppContext.checkInitialized(logger);
                       logger.errorChannel.logWithArg(e, "Failed to send current screen to the service");
                   }
               }
               return;
           }
           default:
           {
               ServiceConnectionCallback callback = (ServiceConnectionCallback)this.target;
               // Runs under the callback's monitor. It clears connecting and, only if the task has
               // no connection yet, stores the client, marks the task active and then flushes
               // queued sends.
               synchronized (callback) {
                   callback.connecting = false;
                   ConsentSyncTask task = callback.task;
                   if (!task.isConnected()) {
                       ServiceLogger logger = task.app.logger;
                       AppContext.checkInitialized(logger);
                       logger.verboseChannel.log("Connected to service");
                       ConsentServiceClient service = (ConsentServiceClient)this.payload;
                       task.checkThread();
                       task.service = service;
                       task.markActive();
                       task.sendQueued();
                   }
               }
               return;
           }
       }
   }

   public TaskRunnable4(ContextRequest payload, BackgroundExecutor target) {
      this.kind = 0;
      this.payload = payload;
      this.target = target;
   }

   public TaskRunnable4(Object target, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }
}
