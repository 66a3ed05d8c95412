/*
 * Holds providers and modules for a component. On close it releases only the value from
 * storageProvider, which must be a CloseableResource, and leaves the other fields untouched.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ComponentHolder implements Closeable {
    public ValueProvider scopeProvider;
    public LockModule lock;
    public ValueProvider<Executor> executorProvider;
    public ValueProvider<LogComponent> loggerProvider;
    public ValueProvider<StoreComponent> storageProvider;
    public DispatcherModule dispatcher;

    @Override
    public final void close() throws IOException {
        ((CloseableResource) this.storageProvider.get()).close();
    }
}
