/*
 * Lazily created singleton that runs Runnables on the Android main thread. getInstance builds the
 * one instance on first use under the class lock. postToMainThread builds the main-looper Handler
 * inside HandlerHolder on its first call. After that, each runnable is posted to that Handler.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadPoster extends BaseExecutor {
    public static volatile MainThreadPoster instance;
    public static final SharedLock sharedLock = new SharedLock();
    public final HandlerHolder handlerHolder = new HandlerHolder();

    public MainThreadPoster() {
        super(16);
    }

    /**
     * The volatile read lets callers skip the lock once the instance exists; the second null check
     * inside the lock stops two racing threads from each creating one.
     */
    public static MainThreadPoster getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable runnable) {
        HandlerHolder holder = this.handlerHolder;
        // The main-thread handler is created lazily with double-checked locking.
        if (holder.mainHandler == null) {
            Object lock = holder.lock;
            synchronized (lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = HandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        // Posting only queues the runnable, so it runs later on the main looper, not inside this
        // call.
        holder.mainHandler.post(runnable);
    }
}
