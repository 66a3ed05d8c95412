package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: SettableListenableFuture), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public interface ObservableFuture extends ListenableFuture {
    default boolean cancel(boolean a0) {
        throw new UnsupportedOperationException();
    }
    default Object get() throws InterruptedException, ExecutionException {
        throw new UnsupportedOperationException();
    }
    default Object get(long a0, TimeUnit a1) {
        throw new UnsupportedOperationException();
    }
    default boolean isCancelled() {
        throw new UnsupportedOperationException();
    }
    default boolean isDone() {
        throw new UnsupportedOperationException();
    }
    default void addListener(Runnable a0, Executor a1) {
        throw new UnsupportedOperationException();
    }
}
