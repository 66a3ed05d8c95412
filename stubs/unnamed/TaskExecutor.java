package unnamed;

import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics' internal task executor (the object behind
 * FirebaseAnalytics that analytics calls are queued on), not rebuilt: tasks run in the order they
 * were queued, on the thread that queues them. Nothing is sent anywhere; logged events are kept
 * in {@link #loggedEvents} while collection is enabled.
 */
public final class TaskExecutor {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean draining;
    public boolean collectionEnabled;
    public final List<Object[]> loggedEvents = new ArrayList<>();

    public final void enqueue(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            next.run();
        }
    }

    final synchronized void record(String name, Bundle params) {
        loggedEvents.add(new Object[]{name, params == null ? new Bundle() : new Bundle(params)});
    }

    /** The SDK's buffered submit (ProviderModule's path); that path is not started here. */
    public PendingResult submit(java.util.concurrent.Callable task) {
        throw new UnsupportedOperationException();
    }
}
