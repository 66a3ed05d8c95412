package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: SettableListenableFuture), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class FutureState {
    public <R> R cancel(boolean a0) {
        throw new UnsupportedOperationException();
    }
    public <R> R get() {
        throw new UnsupportedOperationException();
    }
    public <R> R get(long a0, TimeUnit a1) {
        throw new UnsupportedOperationException();
    }
    public Object value;
    public <R> R isDone() {
        throw new UnsupportedOperationException();
    }
    public void addListener(Runnable a0, Executor a1) {
        throw new UnsupportedOperationException();
    }
    public <R> R set(Object a0) {
        throw new UnsupportedOperationException();
    }
    public boolean setException(Throwable a0) {
        throw new UnsupportedOperationException();
    }
}
