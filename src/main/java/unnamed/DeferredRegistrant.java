/*
 * Wraps one object that each interface method casts to a different type. An instance therefore
 * serves only the role that matches what it was built with, and the other calls fail with
 * ClassCastException. The handler registers a rollouts subscriber, the creator assembles
 * ServiceComponents from a container, and the initializer builds from an InstanceSource.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

public final class DeferredRegistrant implements DeferredHandler, ComponentSpec.Creator, LazyValue.Initializer {
    public final Object payload;

    public DeferredRegistrant(Object object) {
        this.payload = object;
    }

    @Override
    public void handle(LazyProvider deferred) {
        RolloutsSubscriber subscriber = (RolloutsSubscriber) this.payload;
        ((RolloutsRegistrar) deferred.get()).registerSubscriber(subscriber);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public Object create(ComponentLookup container) {
        QualifiedKey key = (QualifiedKey) this.payload;
        return new ServiceComponents(container.get(Context.class), container.get(AppInstance.class).getPersistenceKey(), container.getProvider(ProvidedService.class), container.getDeferred(DeferredService.class), (Executor) container.getQualified(key));
    }

    @Override
    public Object compute() {
        return ((InstanceSource) this.payload).build();
    }
}
