/*
 * Factory whose kind selects what get builds from the two providers. Kind 0 makes a listener
 * registration set, and any other kind makes an MbsStateTracker.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class ProviderFactory implements Factory {
    public final int kind;
    public final Provider2 first;
    public final Provider2 second;

    public ProviderFactory(Provider2 first, Provider2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Both providers are queried on every get call, so no result is cached here.
                ConfigListener listener = (ConfigListener) this.first.get();
                Executor2 executor = ExecutorHolder.executor;
                ParcelFieldWriter.checkNotNull(executor);
                // Registers the listener with the shared executor only when a JSON config is
                // available; a null config yields an empty set, so the listener is then not
                // registered.
                Set singleton = ((JSONObject) this.second.get()) == null ? Collections.EMPTY_SET : Collections.singleton(new ListenerPair(listener, executor));
                ParcelFieldWriter.checkNotNull(singleton);
                return singleton;
            default:
                TrackerSettings settings = (TrackerSettings) this.first.get();
                return new MbsStateTracker(settings, (ConfigSource) this.second.get());
        }
    }
}
