/*
 * Packs several unrelated deferred actions into one Runnable: taskId picks the action in run, and
 * the untyped first and second fields carry its arguments, cast to whatever that action needs.
 * Callers must pair each id with matching argument types, or the cast in run throws
 * ClassCastException. The actions cover loading HTML into a web view, handing a pending task to
 * the main thread, updating handler-owned state, scheduling initialization work, and several
 * measurement and reporting calls.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.NetworkEvent;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class CallbackRunnable implements Runnable {
   public final int taskId;
   public final Object second;
   public final Object first;

   public CallbackRunnable(Object first, int taskId, Object second) {
      this.taskId = taskId;
      this.first = first;
      this.second = second;
   }

   /**
    * Takes second before first, the reverse order of the other constructor.
    */
   public CallbackRunnable(Object second, Object first, int taskId, boolean flag) {
      this.taskId = taskId;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      int taskId = this.taskId;
      boolean stateValid = true;
      WebViewSession session;
      switch (taskId) {
         case 0 -> {
            WebViewContainer container = (WebViewContainer) this.first;
            String html = (String) this.second;
            WebViewHost webView = container.webView;
            if (webView != null) {
               webView.loadData(html, "text/html", "UTF-8");
            }

         }
         case 1 -> {
            TaskCallback callback = new TaskCallback(3, (CallbackTarget) this.first);
            session = (WebViewSession) this.second;
            // The session lock makes checking and clearing pendingTask one step, so a given task
            // is handed to the main thread at most once; nothing happens unless both the pending
            // task and the web view are present.
            synchronized (session) {
               PendingTask pendingTask = session.pendingTask;
               if (pendingTask != null) {
                  WebViewHost webView = session.webView;
                  if (webView != null) {
                     MainThreadHelper mainThreadHelper = AppGlobals.instance.mainThreadHelper;
                     MainThreadHelper.post(new PendingTaskRunnable(pendingTask, 1, callback));
                     session.pendingTask = null;
                     webView.setCallback(null);
                  }
               }
            }

         }
         case 2 -> {
            StateHolder holder = (StateHolder) this.first;
            // The transformed state is stored on the holder before posting, so it changes even
            // when the update cannot be delivered.
            Object newState = holder.state = ((StateTransform) this.second).apply(holder.state);
            StateUpdateRunnable update = new StateUpdateRunnable(holder, 5, newState);
            ThreadHandler handler = holder.handler;
            // Posting is skipped when the handler's looper thread has died, since the update could
            // never run there.
            if (handler.getLooper().getThread().isAlive()) {
               handler.post(update);
            }

         }
         case 3 -> {
            MobileAdsInitializer initializer = (MobileAdsInitializer) this.first;
            SettableListenableFuture future = (SettableListenableFuture) this.second;
            // The future is wrapped in a task that runs on the initializer's UI executor rather
            // than on the current thread.
            TaskRunnable task = new TaskRunnable(9, future);
            initializer.uiExecutor.execute(task);
         }
         case 4 -> {
            ((ContextTaskHolder) this.first).target.initialize((Context) this.second);
         }
         case 5 -> {
            EventLogger logger = (EventLogger) this.second;
            logger.checkThread();
            logger.checkInitialized();
            Bundle params = (Bundle) this.first;
            String name = params.getString("name");
            String origin = params.getString("origin");
            // Name, origin and value must be present, and they are checked before the enabled
            // state is consulted.
            Preconditions.checkNotEmpty(name);
            Preconditions.checkNotEmpty(origin);
            Preconditions.checkNotNull(params.get("value"));
            AppContext appContext = logger.appContext;
            if (!appContext.isEnabled()) {
               ServiceLogger serviceLogger = appContext.serviceLogger;
               AppContext.requireLogger(serviceLogger);
               serviceLogger.debug.log("Conditional property not set since app measurement is disabled");
            } else {
               PropertyValue property = new PropertyValue(params.getLong("triggered_timestamp"), params.get("value"), name, origin);
               ConfigHolder triggeredEvent;
               ConfigHolder timedOutEvent;
               ConfigHolder expiredEvent;

               // The triggered, timed-out and expired events are built in that order; if any of
               // them throws IllegalArgumentException, the whole conditional property is abandoned
               // without logging.
               try {
                  MeasurementUtils utils = appContext.utils;
                  AppContext.requireUtils(utils);
                  params.getString("app_id");
                  triggeredEvent = utils.createEvent(params.getString("triggered_event_name"), params.getBundle("triggered_event_params"), origin, 0L, 0L, true);
                  AppContext.requireUtils(utils);
                  params.getString("app_id");
                  timedOutEvent = utils.createEvent(params.getString("timed_out_event_name"), params.getBundle("timed_out_event_params"), origin, 0L, 0L, true);
                  params.getString("app_id");
                  expiredEvent = utils.createEvent(params.getString("expired_event_name"), params.getBundle("expired_event_params"), origin, 0L, 0L, true);
               } catch (IllegalArgumentException e) {
                  return;
               }

               ConditionalProperty conditionalProperty = new ConditionalProperty(params.getString("app_id"), origin, property, params.getLong("creation_timestamp"), false, params.getString("trigger_event_name"), timedOutEvent, params.getLong("trigger_timeout"), triggeredEvent, params.getLong("time_to_live"), expiredEvent);
               appContext.getServiceClient().setConditionalProperty(conditionalProperty);
            }
         }
         case 6 -> {
            EventLogger logger = ((AppMeasurementDynamiteService) this.second).q.eventLogger;
            AppContext.requireEventLogger(logger);
            EventInterceptor interceptor = (EventInterceptor) this.first;
            logger.checkThread();
            logger.checkInitialized();
            EventInterceptor current = logger.eventInterceptor;
            // Setting the same interceptor again, or setting one when none is present, passes;
            // replacing a different existing interceptor fails the state check with the message
            // shown.
            if (interceptor != current) {
               if (current != null) {
                  stateValid = false;
               }

               Preconditions.checkState("EventInterceptor already set.", stateValid);
            }

            logger.eventInterceptor = interceptor;
         }
         case 7 -> {
            MetricsReporter reporter = (MetricsReporter) this.first;
            reporter.reportNetworkEvent((NetworkEvent) this.second);
         }
         // Every id outside 0 to 7 lands here and delivers the sink to the result handler.
         default -> {
            ResultHandler handler = (ResultHandler) this.first;
            handler.onResult((PayloadSink) this.second);
         }
      }

   }
}
