/*
 * One handler class serves several roles, selected by kind and by which constructor built it. Kind
 * 1 feeds results into an EventEntriesQueue and dispatches buffered handlers. The Demuxer
 * constructor sets up PAT parsing with a 4-byte scratch reader. The ErrorListener constructor
 * routes failures into an EventSystem. onRegisterError reschedules a failed trigger registration
 * with a doubling delay. obj and payload are untyped and are cast on each use, so a call must
 * match the constructor that built the handler.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Queue;

public final class CallbackHandler implements Subscriber, ErrorCallback {

    public final int kind;
    public final Object obj;
    public final Object payload;

    public CallbackHandler(Object obj, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.obj = obj;
    }

    private final void discard(Object obj) {}

    @Override
    public void onError(Throwable e) {
        // Only kind 1 has its own branch; kinds 0 and 2 both fall to default.
        switch (this.kind) {
            case 1: {
                Object obj = this.obj;
                EventLogHandler autoCloseable = (EventLogHandler) this.payload;
                EventEntriesQueue eventEntriesQueue = (EventEntriesQueue) obj;
                // Locking the queue keeps the remove, poll and dispatch steps atomic against
                // onNext, which locks the same object.
                synchronized (eventEntriesQueue) {
                    eventEntriesQueue.buffer.remove(autoCloseable);
                    EventLogHandler poll = eventEntriesQueue.buffer.poll();
                    // A completed failed handler drains and dispatches every buffered entry;
                    // otherwise only the next one is dispatched.
                    if (autoCloseable.completed) {
                        while (poll != null) {
                            eventEntriesQueue.dispatch(poll);
                            poll = eventEntriesQueue.buffer.poll();
                        }
                    } else if (poll != null) {
                        eventEntriesQueue.dispatch(poll);
                    }
                }
                return;
            }
            default: {
                // Records the error and marks the system inactive before the listener is told, so
                // the listener sees the updated state.
                EventSystem umpManager = (EventSystem) this.obj;
                umpManager.record(e);
                umpManager.setActive(false);
                ((ErrorListener) this.payload).onError(umpManager);
                return;
            }
        }
    }

    @Override
    public void onSubscribe(SubscriptionRequest request, Options options, Emitter emitter) {
    }

    @Override
    public void onNext(Object content) {
        switch (this.kind) {
            case 1: {
                CallbackResult result = (CallbackResult) content;
                EventEntriesQueue eventEntriesQueue = (EventEntriesQueue) this.obj;
                synchronized (eventEntriesQueue) {
                    // Stores the result together with its handler, then dispatches at most one
                    // handler that the buffer hands back.
                    eventEntriesQueue.buffer.offer(result, (EventLogHandler) this.payload);
                    EventLogHandler autoCloseable = eventEntriesQueue.buffer.poll();
                    if (autoCloseable != null) {
                        eventEntriesQueue.dispatch(autoCloseable);
                    }
                }
                break;
            }
        }
    }

    public CallbackHandler(Demuxer demuxer) {
        this.kind = 0;
        this.obj = demuxer;
        // The 4-byte scratch buffer holds exactly one PAT program entry and is reused for each
        // one.
        this.payload = new BitReader(4, new byte[4]);
    }

    public CallbackHandler(ErrorListener errorListener, EventSystem umpConsentServer) {
        this.kind = 2;
        this.payload = errorListener;
        this.obj = umpConsentServer;
    }

    public void onRegisterError(Throwable th) {
        PendingEvent pendingEvent = (PendingEvent) this.payload;
        EventLogger eventLogger = (EventLogger) this.obj;
        // Cancels any pending retry and clears the in-progress flag before the event is re-queued,
        // so a later attempt can start.
        eventLogger.cancelRetry();
        AppContext context = eventLogger.context;
        eventLogger.inProgress = false;
        Queue<PendingEvent> queue = eventLogger.pendingRetries();
        queue.add(pendingEvent);
        int maxTriggerEventRegistrationRetries = ((Integer) RemoteConfig.retryLimit.getValue(null)).intValue();
        ServiceLogger serviceLogger;
        // Once retryDelay passes the configured limit, it resets to 1 and only warns, with no
        // reschedule. If the limit were 8, the delays would run 1, 2, 4, 8 seconds, and at 16 it
        // resets.
        if (eventLogger.retryDelay > maxTriggerEventRegistrationRetries) {
            eventLogger.retryDelay = 1;
            serviceLogger = context.serviceLogger;
            AppContext.checkLogger(serviceLogger);
            serviceLogger.sink.warn(ServiceLogger.wrapArg(context.getConfig().getAppId()), ServiceLogger.wrapArg(th.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
            return;
        }
        serviceLogger = context.serviceLogger;
        AppContext.checkLogger(serviceLogger);
        serviceLogger.sink.error("registerTriggerAsync failed. App ID, delay in seconds, throwable", ServiceLogger.wrapArg(context.getConfig().getAppId()), ServiceLogger.wrapArg(String.valueOf(eventLogger.retryDelay)), ServiceLogger.wrapArg(th.toString()));
        long delayInSeconds = (long) eventLogger.retryDelay;
        RetryTask retryTask = eventLogger.retryTask;
        if (retryTask == null) {
            // The RetryTask is created lazily on the first retry and reused afterwards.
            retryTask = new RetryTask(eventLogger, context);
            eventLogger.retryTask = retryTask;
        }
        // Seconds are converted to milliseconds; a delay of 4 schedules 4000 ms.
        retryTask.schedule(1000 * delayInSeconds);
        int retryDelay = eventLogger.retryDelay;
        // Doubles the delay for the next failure.
        eventLogger.retryDelay = retryDelay + retryDelay;
    }

    @Override
    public void readPatTable(ParsableBytes data) {
        Demuxer demuxer = (Demuxer) this.obj;
        SparseArray<SectionHandler> pidTable = demuxer.pidTable;
        // table id must be 0 and the section syntax indicator must be set
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() & 128) == 0) {
            return;
        }
        // Skips the rest of the PAT header: section length low byte, transport stream id, version
        // and section numbers.
        data.skipBytes(6);
        // Each program entry is 4 bytes, so every remaining 4-byte group is read as one entry.
        int programCount = data.bytesLeft() / 4;
        for (int i = 0; i < programCount; i++) {
            BitReader patScratch = (BitReader) this.payload;
            data.readBytes(patScratch.data, 0, 4);
            patScratch.reset(0);
            // Entry layout is a 16-bit program number, 3 reserved bits, then a 13-bit PID.
            int programNumber = patScratch.readBits(16);
            patScratch.skipBits(3);
            // Program number 0 carries the network PID rather than a PMT, so its PID is skipped.
            if (programNumber == 0) {
                patScratch.skipBits(13);
            } else {
                int pid = patScratch.readBits(13);
                // A PMT reader is registered only when no handler exists for that PID yet, so
                // repeated PATs do not replace readers.
                if (pidTable.get(pid) == null) {
                    pidTable.put(pid, new SectionHandler(new PmtSectionReader(demuxer, pid)));
                }
            }
        }
        // Drops the handler at PID 0, which is where the PAT itself is carried in MPEG-TS.
        pidTable.remove(0);
    }
}
