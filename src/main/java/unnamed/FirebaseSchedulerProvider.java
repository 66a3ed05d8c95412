/*
 * Supplies a new single-thread scheduled executor whose threads come from a factory named
 * "Firebase Scheduler". Each get call builds a separate executor rather than returning a shared
 * one.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseSchedulerProvider implements ObjectProvider {
    @Override
    public final Object get() {
        LazyValue<ScheduledExecutorService> schedulerHolder = ExecutorsRegistrar.a;
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
    }
}
