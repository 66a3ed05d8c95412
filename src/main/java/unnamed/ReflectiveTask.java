/*
 * Callable that looks up a method on its host by name and signature and stores it in the method
 * field. It then runs the subclass's execute, which uses that method. When the host has a timing
 * checker and eventId is not Integer.MIN_VALUE, the run time is recorded. Reflection failures are
 * swallowed, and call returns null on every path.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ReflectiveTask implements Callable {
    public final ReflectiveHost host;
    public final String methodName;
    /**
     * Not final because call fills it in before execute runs, and subclasses rely on it being set
     * by then.
     */
    public Method method;
    public final int logEvent;
    public final int eventId;
    public final ReflectiveTarget session;
    public final String signature;

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;

    /**
     * Note the order: the fifth argument becomes eventId and the sixth becomes logEvent.
     */
    public ReflectiveTask(ReflectiveHost reflectiveHost, String str, String str2, ReflectiveTarget reflectiveTarget, int i, int i2) {
        this.host = reflectiveHost;
        this.methodName = str;
        this.signature = str2;
        this.session = reflectiveTarget;
        this.eventId = i;
        this.logEvent = i2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            long nanoTime = System.nanoTime();
            ReflectiveHost reflectiveHost = this.host;
            String str = this.methodName;
            String str2 = this.signature;
            Method findMethod = reflectiveHost.findMethod(str, str2);
            this.method = findMethod;
            // A method that is not found skips both execute and the timing record.
            if (findMethod != null) {
                execute();
                AdShieldChecker adShieldChecker = reflectiveHost.checker;
                if (adShieldChecker != null) {
                    if (this.eventId != Integer.MIN_VALUE) {
                        // Nanoseconds are divided by 1000 to give microseconds; for example,
                        // 2,500,000 ns elapsed is recorded as 2500.
                        adShieldChecker.record(this.logEvent, this.eventId, (System.nanoTime() - nanoTime) / 1000, null, null);
                    }
                }
                return null;
            }
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e2) {
            return null;
        }
    }
}
