/*
 * Creates threads named "AdWorker(prefix) #n", where n starts at 1 and rises by one with each
 * thread. For example, the second thread from prefix Foo is named "AdWorker(Foo) #2".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement keeps the numbers unique even when threads are created concurrently.
        int threadNumber = this.threadCounter.getAndIncrement();
        return new Thread(runnable, (new StringBuilder(ComponentFactory2.sumLength(this.namePrefix, 12, String.valueOf(threadNumber).length()))).append("AdWorker(").append(this.namePrefix).append(") #").append(threadNumber).toString());
    }
}
