package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: EventCallback, MultiTypeDelegate, StreamingHasher), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ExecutorHolder {
    public static BackgroundExecutor backgroundExecutor;
    public static class BackgroundExecutor {
        public void execute(Runnable a0) {
            throw new UnsupportedOperationException();
        }
    }
    public static ListeningExecutor executor;

    public static class ListeningExecutor {
        public void execute(Runnable task) {
            throw new UnsupportedOperationException();
        }

        public ListenableFuture submit(Runnable task) {
            throw new UnsupportedOperationException();
        }
    }
    public static Executor2 instance;
    public static ExecutorService defaultExecutor;
    public static EXECUTOR EXECUTOR;
    public static class EXECUTOR {
        public void execute(CsiTask a0) {
            throw new UnsupportedOperationException();
        }
    }
}
