/*
 * Moves a piece of work into the foreground and completes workRequest with null on success or with
 * the thrown error. A cancelled request skips the foreground steps but is still completed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class ForegroundWorkRunnable implements Runnable {
    public final WorkForegroundUpdater processor;
    public final SettableResult workRequest;
    public final UUID workId;
    public final ForegroundDetails foregroundInfo;
    public final Context appContext;

    public ForegroundWorkRunnable(
            WorkForegroundUpdater workForegroundUpdater,
            SettableResult settableResult,
            UUID uuid,
            ForegroundDetails foregroundDetails,
            Context context) {
        this.processor = workForegroundUpdater;
        this.workRequest = settableResult;
        this.workId = uuid;
        this.foregroundInfo = foregroundDetails;
        this.appContext = context;
    }

    @Override
    public final void run() {
        try {
            if (!(this.workRequest.value instanceof SyllableClickListener.CancelledState)) {
                String uuid = this.workId.toString();
                // The work must still exist and be unfinished; otherwise the IllegalStateException
                // below is caught and delivered to workRequest rather than escaping run.
                WorkSpecRecord spec = ((WorkSpecStore) this.processor.workSpecDao).getWorkSpec(uuid);
                if (spec == null || spec.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ((ProcessorImpl) this.processor.foregroundProcessor).startForeground(uuid, this.foregroundInfo);
                Intent intent = ForegroundIntents.createStartIntent(this.appContext, uuid, this.foregroundInfo);
                this.appContext.startService(intent);
            }
            this.workRequest.set(null);
        } catch (Throwable th) {
            this.workRequest.setException(th);
        }
    }
}
