package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Play services Tasks API (com.google.android.gms.tasks.Task), not
 * rebuilt: only the members the code calls. A task completes once, with a result or an
 * exception; continuations run on the executor they were given, once the task is complete.
 * l() is isSuccessful(), i() is getResult().
 */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final ArrayList<Runnable> whenComplete = new ArrayList<>();

    public final void setResult(T value) {
        finish(value, null);
    }

    public final void setException(Exception error) {
        finish(null, error);
    }

    private void finish(T value, Exception error) {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable r : waiting) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                whenComplete.add(r);
                return;
            }
        }
        r.run();
    }

    public final synchronized boolean isComplete() {
        return complete;
    }

    /** isSuccessful(): complete without an exception. */
    public final synchronized boolean l() {
        return complete && exception == null;
    }

    /** The library's own name for l(). */
    public final boolean isSuccessful() {
        return l();
    }

    public final synchronized Exception getException() {
        return exception;
    }

    /** getResult(): the result of a successful task. */
    public final synchronized T i() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        // A failed task throws IllegalStateException wrapping its exception here, unlike Play
        // services, whose getResult throws RuntimeExecutionException.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public final <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                Task<R> inner = continuation.then(this);
                if (inner == null) {
                    next.setException(new NullPointerException("Continuation returned null"));
                } else {
                    inner.whenComplete(() -> next.copyFrom(inner));
                }
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    /** Runs handler on the result only when this task succeeded; a failure is passed on. */
    public final Task onSuccessTask(Executor executor, SuccessHandler handler) {
        Task next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            if (!l()) {
                next.setException(exception);
                return;
            }
            try {
                Task inner = handler.convert(result);
                if (inner == null) {
                    next.setException(new NullPointerException("Continuation returned null"));
                } else {
                    inner.whenComplete(() -> next.copyFrom(inner));
                }
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    /** The listener is called on the main thread once this task is complete. */
    public final Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // The activity is ignored, so the listener stays registered after the Activity stops,
        // unlike Play services, which removes it in onStop.
        Handler main = new Handler(Looper.getMainLooper());
        whenComplete(() -> main.post(() -> listener.onComplete(this)));
        return this;
    }

    private void copyFrom(Task<T> done) {
        if (done.l()) {
            setResult(done.i());
        } else {
            setException(done.getException());
        }
    }
}
