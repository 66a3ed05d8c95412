/*
 * Builds threads with the JDK default factory, wraps each task in a ContinuationRunnable and names
 * each thread with a fixed prefix plus a number. The number comes from a counter the caller
 * supplies and may share.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ContinuationThreadFactory implements ThreadFactory {


    public final AtomicLong threadCount;

    public ContinuationThreadFactory(final AtomicLong count) {
        this.threadCount = count;
    }

    @Override
    public final Thread newThread(final Runnable task) {
        final Thread thread = Executors.defaultThreadFactory()
                .newThread(new ContinuationRunnable(task));
        ContinuationThreadFactory threadCount = this;
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append("awaitEvenIfOnMainThread task continuation executor");
        // getAndIncrement gives each new thread a distinct number, appended straight after the
        // prefix. For example, a counter at 0 yields names ending executor0, then executor1.
        nameBuilder.append(threadCount.threadCount.getAndIncrement());
        thread.setName(nameBuilder.toString());
        return thread;
    }
}
