package unnamed;

/** Logs events, messages and errors to a {@link LogSink2}. */
public final class LoggingBridge {

    public final LogSink2 logger;

    public LoggingBridge(Pair3 scion, LogSink2 logger) {
        this.logger = logger;
    }

    /** Creates a {@link ReflectiveContext} for the given source. */
    public final ReflectiveContext createRecord(int source) {
        return new ReflectiveContext(source, logger);
    }

    /** Logs an event. */
    public final void logEvent(int source) {
        logger.log(source - 1, -1L, null, null);
    }

    /** Logs a string message. */
    public final void logMessage(int source, String message) {
        logger.log(source - 1, -1L, message, null);
    }

    /** Logs an error. */
    public final void logError(int source, Throwable error) {
        logger.log(source - 1, -1L, null, error);
    }

    /** Starts a {@link ReflectiveContext} that is completed when the given future finishes. */
    public final void logFuture(int source, ListenableFuture future) {
        ReflectiveContext record = createRecord(source);
        record.start();

        LogFutureCallback callback = new LogFutureCallback(this, record);
        future.addListener(new TaskRunner4(future, 0, callback), DirectExecutor.INSTANCE);
    }

    /** Runs the runnable inside a {@link ReflectiveContext}, recording any thrown error. */
    public final void runTraced(int source, Runnable runnable) {
        ReflectiveContext record = createRecord(source);
        try {
            record.start();
            runnable.run();
        } catch (Throwable error) {
            try {
                record.fail(error);
                throw error;
            } finally {
                record.finish();
            }
        }
        record.finish();
    }
}
