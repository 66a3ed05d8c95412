/*
 * Callable whose behaviour depends on kind. Kind 0 records the current wall-clock time against the
 * tracker's key in its sync store. Any other kind runs the payload as DeferredWork and returns its
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredTask3 implements Callable {
    public final Object payload;
    public final int kind;

    public DeferredTask3(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }


    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                SyncTracker tracker = (SyncTracker) payload;
                // Holding the tracker's lock serializes this write with other code synchronized on
                // the same tracker.
                synchronized (tracker) {
                    SyncStore store = (SyncStore) tracker.storeProvider.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    store.recordSync(tracker.keyProvider.get().getKey(), currentTimeMillis);
                }
                return null;
            }
            default:
                return ((DeferredWork) payload).execute();
        }
    }
}
