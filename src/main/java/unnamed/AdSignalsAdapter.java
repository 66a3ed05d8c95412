/*
 * Adapts the SignalSource interface onto one process-wide InitModule. The constructor reads flags
 * from FlagRegistry's reader and builds touch, stack and top-level signal config messages from
 * them. It then creates or reuses the shared module and starts it. Touch, click, query and request
 * calls delegate straight to the module. Stack traces and view signals reach into its SignalsImpl
 * delegate for the stack buffer, metrics, usage tracker and the service future.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AdSignalsAdapter implements SignalSource {


    public final Context context;


    public final InitModule signals;

    public AdSignalsAdapter(final Context context, final AppContextHolder appContextHolder) {
        this.context = context;
        final FlagRegistry registry = FlagRegistry.INSTANCE;
        // The raw mode flag is turned into the config's mode value just below. Note that 2 also
        // falls through to 3.
        final int modeValue = (Integer) registry.reader.read(Flags.SIGNAL_MODE);
        // Maps the configured mode 1 -> 2, 3 -> 4, anything else -> 3
        final int signalMode = modeValue != 1 ? modeValue != 2 && modeValue == 3 ? 4 : 3 : 2;

        final MessageBuilder3 touchBuilder = TouchConfig.newBuilder();
        final float sampleRate = (Float) registry.reader.read(Flags.TOUCH_SAMPLE_RATE);
        // Every setter on a builder's message is preceded by ensureMutable. Each builder is built
        // only after all its fields are set, and the rest of the constructor repeats this pattern.
        touchBuilder.ensureMutable();
        ((TouchConfig) touchBuilder.message).setSampleRate(sampleRate);
        final TouchConfig touchConfig = (TouchConfig) touchBuilder.build();

        final MessageBuilder3 stackBuilder = StackConfig.newBuilder();
        final boolean stackEnabled = (Boolean) registry.reader.read(Flags.STACK_CAPTURE_ENABLED);
        stackBuilder.ensureMutable();
        ((StackConfig) stackBuilder.message).setEnabled(stackEnabled);
        final long stackInterval = (Long) registry.reader.read(Flags.STACK_CAPTURE_INTERVAL);
        stackBuilder.ensureMutable();
        ((StackConfig) stackBuilder.message).setInterval(stackInterval);
        final StackConfig stackConfig = (StackConfig) stackBuilder.build();

        final MessageBuilder3 configBuilder = SignalConfig.newBuilder();
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setMode(signalMode);
        // The client ID is the only value not read from a flag; it comes from the holder passed
        // in.
        final String clientId = appContextHolder.id;
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setClientId(clientId);
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).applyDefaults();
        final boolean asyncInit = (Boolean) registry.reader.read(Flags.ASYNC_INIT);
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setAsyncInit(asyncInit);
        final boolean cacheSignals = (Boolean) registry.reader.read(Flags.CACHE_SIGNALS);
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setCacheSignals(cacheSignals);
        final boolean collectViewSignals = (Boolean) registry.reader.read(Flags.COLLECT_VIEW_SIGNALS);
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setCollectViewSignals(collectViewSignals);
        // Only the unlimited flag is derived from MAX_SIGNALS: -1 gives true, and any other value,
        // such as 50, gives false. The number itself is not stored.
        final boolean unlimited = ((Integer) registry.reader.read(Flags.MAX_SIGNALS)).intValue() == -1;
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setUnlimited(unlimited);
        // The Integer flags for timeout and retry delay are widened to long before being set.
        final long timeout = ((Integer) registry.reader.read(Flags.SIGNAL_TIMEOUT)).intValue();
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setTimeout(timeout);
        final long refreshInterval = (Long) registry.reader.read(Flags.REFRESH_INTERVAL);
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setRefreshInterval(refreshInterval);
        final long retryDelay = ((Integer) registry.reader.read(Flags.RETRY_DELAY)).intValue();
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setRetryDelay(retryDelay);
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setTouchConfig(touchConfig);
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setStackConfig(stackConfig);
        final boolean logErrors = (Boolean) registry.reader.read(Flags.LOG_ERRORS);
        configBuilder.ensureMutable();
        ((SignalConfig) configBuilder.message).setLogErrors(logErrors);
        final SignalConfig signalConfig = (SignalConfig) configBuilder.build();


        Executor2 e = ExecutorHolder.executor;

        InitModule module;
        // The first adapter in the process creates the InitModule with its own signalConfig. Later
        // adapters reuse that instance, and the config they just built is discarded.
        synchronized (InitModule.LOCK) {
            module = InitModule.instance;
            if (module == null) {
                module = new InitModule(context, e, signalConfig);
                InitModule.instance = module;
            }
        }
        this.signals = module;
        // start runs on every construction, including when an already existing module was reused.
        this.signals.start();
    }

    @Override
    @Deprecated
    public final void simulateTap(final int xDp, final int yDp, final int eventTime) {
        final DisplayUnits units = ClientSingletons.instance.displayUnits;
        final Context context = this.context;
        final float xPx = DisplayUnits.toPixels(context, xDp);
        final float yPx = DisplayUnits.toPixelsForMetrics(context.getResources().getDisplayMetrics(), yDp);
        final long time = eventTime;
        // Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. One tap is fed as down,
        // move and up at the same point and time, with down-time 0. Each event is recycled right
        // after onTouch returns.
        final MotionEvent obtain = MotionEvent.obtain(0L, time, 0, xPx, yPx, 0);
        this.signals.onTouch(obtain);
        obtain.recycle();
        final MotionEvent obtain2 = MotionEvent.obtain(0L, time, 2, DisplayUnits.toPixelsForMetrics(context.getResources().getDisplayMetrics(), xDp), DisplayUnits.toPixelsForMetrics(context.getResources().getDisplayMetrics(), yDp), 0);
        this.signals.onTouch(obtain2);
        obtain2.recycle();
        final MotionEvent obtain3 = MotionEvent.obtain(0L, time, 1, DisplayUnits.toPixelsForMetrics(context.getResources().getDisplayMetrics(), xDp), DisplayUnits.toPixelsForMetrics(context.getResources().getDisplayMetrics(), yDp), 0);
        this.signals.onTouch(obtain3);
        obtain3.recycle();
    }

    @Override
    public final void onTouchEvent(final MotionEvent motionEvent) {
        // Null events are dropped instead of being passed to the module.
        if (motionEvent != null) {
            this.signals.onTouch(motionEvent);
        }
    }

    @Override
    public final String getClickSignalsForActivity(final Context context, final String s, final View view, final Activity activity) {
        // Gives the same result as getClickSignalsForView for the same context, string and view.
        return this.signals.getClickSignals(context, s, view);
    }

    @Override
    public final String getQuerySignals(final Context context) {
        return this.signals.getQuerySignals(context);
    }

    @Override
    public final void setStackTrace(final StackTraceElement[] array) {
        // Arrays.asList throws NullPointerException on a null array, before the buffer lock is
        // taken.
        final List asList = Arrays.asList(array);
        final InitModule signals = this.signals;
        final SignalsImpl impl = (SignalsImpl) signals.delegate;
        final StackTraceBuffer buffer = impl.recorder.stackTraces;
        // Clearing and refilling under the buffer's lock means code that also locks it never sees
        // a half-replaced frame list.
        synchronized (buffer) {
            final ArrayList list = buffer.frames;
            list.clear();
            list.addAll(asList);
        }
    }

    @Override
    public final String getRequestSignals(final Context context) {
        // Returns exactly what getQuerySignals returns.
        return this.signals.getQuerySignals(context);
    }

    @Override
    public final void onViewShown(final View view) {
    }

    @Override
    public final String getClickSignalsForView(final Context context, final String s, final View view) {
        return this.signals.getClickSignals(context, s, view);
    }

    /**
     * Waits up to timeoutMillis for view signals computed after the service future completes, and
     * times the work in metric span 4. A timeout records event 57 and returns "17". An execution
     * failure marks the span failed and returns "3". An interrupt returns an empty string. Any
     * other throwable marks the span failed and is rethrown.
     */
    @Override
    public final String getViewSignals(Context context, final View view, final Activity activity) {
        final SignalsImpl impl = (SignalsImpl) this.signals.delegate;

        final UsageTracker tracker = impl.tracker;


        final MetricsRecorder metrics = impl.metrics;


        final MetricSpan span = metrics.startSpan(4);


        String str = "";

        try {
            span.begin();

            ServiceHolder2 holder = impl.serviceHolder;
            final SignalFuture future;
            // The future is read under the holder's lock. A null future raises
            // NullPointerException, which the final catch marks on the span and rethrows.
            synchronized (holder) {
                future = holder.callback;
                if (future == null) {
                    throw new NullPointerException();
                }
            }

            // DirectExecutor runs ViewSignalsTask on whichever thread completes the future. The
            // timed get bounds how long this caller blocks.
            str = (String) Tasks.transform(future, new ViewSignalsTask(impl, context, view, activity), DirectExecutor.INSTANCE
            ).get(impl.timeoutMillis, TimeUnit.MILLISECONDS);


            return str;


        } catch (final TimeoutException ex) {
            metrics.recordEvent(57);
            return Integer.toString(17);

        } catch (final InterruptedException ex2) {
            Thread.currentThread().interrupt();
            span.fail((Throwable) ex2);
            // str still holds the empty string here, since it is assigned only after get returns.
            return str;


        } catch (final ExecutionException ex3) {
            Throwable cause = ex3.getCause();
            MetricSpan failedSpan = span;
            Throwable throwable = cause;
            // Falls back to the wrapper itself when it carries no cause, so the span always
            // records a non-null throwable.
            if (cause == null) throwable = ex3;
            failedSpan.fail(throwable);
            return Integer.toString(3);


        } catch (Throwable e) {
            span.fail(e);
            throw e;
        }

        finally {
            // Runs on every path, including the early returns and the rethrow, so the span is
            // ended and the tracker released exactly once per call.
            span.end();
            tracker.release();
        }
    }
}
