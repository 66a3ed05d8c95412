/*
 * Runnable that runs one of two jobs chosen by mode, with the four Object fields cast to different
 * types in each. Mode 0 unregisters a boot receiver once while the boot state is still pending;
 * any other mode asks a consent service client for upload batches while holding the monitor of an
 * AtomicReference, and wakes threads waiting on it if the remote call fails.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ModeTask implements Runnable {
    public final Object owner;      // case 0: BootStateOwner, otherwise: ConsentSyncTask
    public final Serializable guard; // case 0: AtomicBoolean, otherwise: AtomicReference
    public final Object target;     // case 0: Context, otherwise: UploadRequest
    public final Object extra;      // case 0: BootReceiver, otherwise: UploadOptions
    public final int mode;

    public ModeTask(Object owner, Serializable guard, Object target, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.guard = guard;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BootState owner = (BootStateOwner) this.owner;
                AtomicBoolean flag = (AtomicBoolean) this.guard;
                Context context = (Context) this.target;
                BootReceiver receiver = (BootReceiver) this.extra;
                Object state = owner.value;
                // compareAndSet lets only the first run that flips the shared flag unregister the
                // receiver, even if several tasks share it.
                if (state instanceof BootState.Pending && flag.compareAndSet(false, true)) {
                    try {
                        // Context.unregisterReceiver throws IllegalArgumentException for a
                        // receiver that is not registered; that case is logged and the task ends
                        // normally.
                        context.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException e) {
                        Log.w("DirectBootUtils", "Failed to unregister receiver", e);
                    }
                }
                return;
            }
            default: {
                ConsentSyncTask task = (ConsentSyncTask) this.owner;
                AtomicReference reference = (AtomicReference) this.guard;
                UploadRequest request = (UploadRequest) this.target;
                UploadOptions options = (UploadOptions) this.extra;
                // Holding the reference's monitor is required for notifyAll below and serializes
                // this request with other code synchronized on the same reference.
                synchronized (reference) {
                    try {
                        ConsentServiceClient client = task.serviceClient;
                        if (client == null) {
                            ServiceLogger logger = task.app.logger;
                            AppContext.checkInitialized(logger);
                            logger.errorLog.log("[sgtm] Failed to get upload batches; not connected to service");
                        } else {
                            // The callback receives the task and the same reference that serves as
                            // the lock here.
                            ConsentCallback callback = new ConsentCallback(task, reference);
                            client.getUploadBatches(request, options, callback);
                            task.afterServiceCall();
                        }
                    } catch (RemoteException e) {
                        ServiceLogger logger = task.app.logger;
                        AppContext.checkInitialized(logger);
                        logger.errorLog.logWith(e, "[sgtm] Failed to get upload batches; remote exception");
                        // Wakes any thread waiting on the reference's monitor after the remote
                        // call fails.
                        reference.notifyAll();
                    }
                }
                return;
            }
        }
    }
}
