/*
 * Runs one request through a chain of configured handlers. start may run only once: it fails the
 * shared ResultHolder with error code 3 when there are no URLs, and otherwise builds a TaskQueue,
 * lets the RetryPolicy prepare the URLs and feeds each queued task to processTask. processTask
 * picks the first named handler that exists and accepts the task, adds a timeout, hands the future
 * to the RetryPolicy for tracking and runs a CallbackHandler on the executor when it completes.
 * Callers see results only through the returned ResultHolder.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestDispatcher {
    public final Context context;
    public final Executor2 executor;
    public final PolicyLookup policy;
    public final RetryPolicy retryPolicy;
    public final ScheduledExecutorService scheduler;
    public final SettingsSource settings;
    public final SignalSource signals;
    public AdRequestPair request;
    public final ResultHolder resultFuture = new ResultHolder();
    public final AtomicBoolean started = new AtomicBoolean();
    public TaskQueue currentTask;

    public RequestDispatcher(Context context, SettingsSource settingsManager, Executor2 executor, ScheduledExecutorService scheduler, PolicyLookup taskProducer, RetryPolicy requestProcessor, SignalSource signalSource) {
        this.context = context;
        this.settings = settingsManager;
        this.executor = executor;
        this.scheduler = scheduler;
        this.policy = taskProducer;
        this.retryPolicy = requestProcessor;
        this.signals = signalSource;
    }

    public final synchronized ResultHolder start(AdRequestPair request) {
        // getAndSet makes repeated calls return the same holder without starting the work again.
        if (!this.started.getAndSet(true)) {
            List<String> urls = (List) request.adConfig.urls;
            if (urls.isEmpty()) {
                this.resultFuture.setError(new ErrorResult(3, RequestInfo.from(request)));
            } else {
                this.request = request;
                RetryPolicy retryPolicy = this.retryPolicy;
                ResultHolder resultFuture = this.resultFuture;
                this.currentTask = new TaskQueue(request, retryPolicy, resultFuture);
                retryPolicy.prepare(urls);
                ConfigSource3 task;
                // Draining stops when next returns null, and tasks are processed on the calling
                // thread while the dispatcher lock is held.
                while ((task = this.currentTask.next()) != null) {
                    processTask(task);
                }
            }
        }
        return this.resultFuture;
    }

    public final void processTask(ConfigSource3 networkRequest) {
        ListenableFuture future;
        // Breaking out of this block skips the handler call but still reaches tracking and the
        // callback, so a missing handler reports through the same path as a failed request.
        selection:
        {
            synchronized (this) {
                Iterator it = networkRequest.handlerNames.iterator();
                TaskHandler taskHandler;
                do {
                    if (!it.hasNext()) {
                        future = Tasks.failed(new ErrorCodeException2(3));
                        break selection;
                    }
                    String str = (String) it.next();
                    taskHandler = this.policy.find(networkRequest.category, str);
                } while (taskHandler == null || !taskHandler.canHandle(this.request, networkRequest));
                ListenableFuture future1 = taskHandler.handle(this.request, networkRequest);
                int i = networkRequest.timeoutMs;
                ScheduledExecutorService scheduledExecutorService = this.scheduler;
                // The handler's future is bounded by the task's timeoutMs, measured on the
                // scheduler.
                future = Tasks.withTimeout(future1, i, TimeUnit.MILLISECONDS, scheduledExecutorService);
                BooleanFlag booleanFlag = FeatureFlags.TASK_LISTENER_ENABLED;
                // When the flag is on, a labeled listener is started and attached to the timed
                // future.
                if (((Boolean) ConfigHolder5.INSTANCE.flags.get(booleanFlag)).booleanValue()) {
                    ResultListener listener = ActorAlignY.createListener(this.context, 12);
                    listener.setLabel(networkRequest.label);
                    listener.start();
                    ListenerBinder.attach(future, this.settings, listener, false);
                }
            }
        }
        SignalSource signalSource = this.signals;
        // Tracking and the completion callback are set up outside the lock.
        this.retryPolicy.track(this.request, networkRequest, future, signalSource);
        future.addListener(new TaskRunner4(future, 0, new CallbackHandler(this, 1, networkRequest)), this.executor);
    }
}
