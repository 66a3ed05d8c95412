/*
 * Builds a LogEvent holding the app's package name, the timestamp and the shared counter, plus an
 * optional exception trace, message and detail. Delivery of that event with its code is then
 * chained onto a setup task started in create. When logging is disabled, each call chains only
 * MultiTypeDelegate.DEFAULT and builds nothing.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;

public class EventLogger2 {
	public static volatile int eventCounter = 1;

	public final Executor executor;
	public final PendingTask task;
	public final Context context;
	public final boolean enabled;

	public EventLogger2(Context context, Executor executor, PendingTaskImpl task, boolean enabled) {
		this.context = context;
		this.executor = executor;
		this.task = task;
		this.enabled = enabled;
	}

	/**
	 * Both setup runnables get the same TaskSource; the logger keeps its task and chains every
	 * later call onto it.
	 */
	public static EventLogger2 create(Context context, Executor execute, boolean enabled) {
		TaskSource taskCompletionSource = new TaskSource<>();
		if (enabled) {
			execute.execute(new ContextRunnable(context, 4, taskCompletionSource));
		} else {
			execute.execute(new IndexedRunnable(14, taskCompletionSource));
		}
		return new EventLogger2(context, execute, taskCompletionSource.task, enabled);
	}

	public void logEvent(long timestamp, int eventCode) {
		logInternal(eventCode, timestamp, null, null, null);
	}

	public void logError(int eventCode, long timestamp, Exception exception) {
		logInternal(eventCode, timestamp, exception, null, null);
	}

	public void logMessage(int eventCode, String message) {
		logInternal(eventCode, 0, null, null, message);
	}

	public final PendingTask logInternal(int eventCode, long timestamp, Exception ex, String detail, String message) {
		if (!this.enabled) {
			return this.task.continueWith(this.executor, MultiTypeDelegate.DEFAULT);
		}

		Context context = this.context;

		LogEventBuilder builder = LogEvent.newBuilder();

		String packageName = context.getPackageName();

		// Each setter below is preceded by copyOnWrite on the builder; keep that pairing when
		// adding fields.
		builder.copyOnWrite();

		((LogEvent) builder.instance).setPackageName(packageName);

		builder.copyOnWrite();

		((LogEvent) builder.instance).setTimestamp(timestamp);

		// Read once per event; nothing in this class changes it.
		int eventId = eventCounter;

		builder.copyOnWrite();
		((LogEvent) builder.instance).setCounter(eventId);

		if (ex != null) {
			Object support = ThrowableSupport.INSTANCE;
			StringWriter writer = new StringWriter();
			// Stores the printed stack trace and the exception's class name, not the exception
			// itself.
			ex.printStackTrace(new PrintWriter(writer));

			String stackTrace = writer.toString();
			builder.copyOnWrite();

			((LogEvent) builder.instance).setStackTrace(stackTrace);

			String type = ex.getClass().getName();
			builder.copyOnWrite();

			((LogEvent) builder.instance).setExceptionName(type);
		}

		if (message != null) {
			builder.copyOnWrite();
			((LogEvent) builder.instance).setMessage(message);
		}

		if (detail != null) {
			builder.copyOnWrite();
			((LogEvent) builder.instance).setDetail(detail);
		}

		// The public wrappers discard this returned task; only direct callers of logInternal can
		// wait on it.
		return this.task.continueWith(this.executor, new LogEventContinuation(builder, eventCode));
	}
}
