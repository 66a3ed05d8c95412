/*
 * Waits, for up to the configured timeout, for the future stored under the key "gs". If that
 * future yields a snapshot, the task copies the snapshot's data and timestamp into the shared
 * session while holding the session's lock. A trace scope brackets the work: it begins before the
 * lookup, onError records cast, interruption, execution or timeout failures, and finish runs in
 * every case.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CachedFutureTask implements ScopedTask {
    public final Map futures;
    public final Session transaction;
    public final TraceScope scope;
    public final long timeoutMillis;

    public CachedFutureTask(Session mutator, Map futures, Settings settings, TraceFactory tracer) {
        this.futures = futures;
        this.transaction = mutator;
        this.scope = tracer.create(112);
        this.timeoutMillis = settings.getTimeoutMillis();
    }

    @Override
    public final Object call() {
        try {
            this.scope.begin();
            Future snapshotFuture = (TaskFuture) this.futures.get("gs");
            if (snapshotFuture != null) {
                // This blocks for at most timeoutMillis; a timeout lands in the catch and leaves
                // the session untouched.
                ResultPayload cachedSnapshot = (ResultPayload) snapshotFuture.get(this.timeoutMillis, TimeUnit.MILLISECONDS);
                if (cachedSnapshot != null) {
                    // Copy the cached snapshot's data and timestamp into the transaction.
                    BaseRequest builder = this.transaction;
                    // Locking the session makes the data and timestamp writes one step for other
                    // code that synchronizes on the same session.
                    synchronized (builder) {
                        SnapshotData data = cachedSnapshot.getData();
                        // copyOnWrite is called before each setter on builder.instance, not once
                        // for both.
                        builder.copyOnWrite();
                        ((ResultPayload) builder.instance).setData(data);
                        long timestamp = cachedSnapshot.getTimestamp();
                        builder.copyOnWrite();
                        ((ResultPayload) builder.instance).setTimestamp(timestamp);
                    }
                }
            }
            return null;
        } catch (ClassCastException | InterruptedException | ExecutionException | TimeoutException e) {
            this.scope.onError(e);
        } finally {
            this.scope.finish();
        }
        // This is reached only after a caught failure, so the call returns null on every path.
        return null;
    }
}
