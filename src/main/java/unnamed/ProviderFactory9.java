/*
 * Builds an ExecutorWrapper around the object the delegate provides, with variant choosing the
 * cast type and the executor. Variants 0 to 2 cast to three background types and pair them with
 * the background executor, which must be non-null. Any other variant uses a lightweight listener
 * and the lightweight executor, with no null check. Each get call asks the delegate again.
 */
package unnamed;

public final class ProviderFactory9 implements InstanceFactory {
    public final int variant;
    public final Provider2 delegate;

    public ProviderFactory9(Provider2 delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        int v = variant;
        Provider2 p = delegate;
        switch (v) {
            case 0: {
                BackgroundListener listener = (BackgroundListener) p.get();
                Executor2 executor = ExecutorHolder.backgroundExecutor;
                ProvisionChecks.requireNonNull(executor);
                return new ExecutorWrapper(listener, executor);
            }
            case 1: {
                BackgroundObserver observer = (BackgroundObserver) p.get();
                Executor2 executor = ExecutorHolder.backgroundExecutor;
                ProvisionChecks.requireNonNull(executor);
                return new ExecutorWrapper(observer, executor);
            }
            case 2: {
                BackgroundHandler handler = (BackgroundHandler) p.get();
                Executor2 executor = ExecutorHolder.backgroundExecutor;
                ProvisionChecks.requireNonNull(executor);
                return new ExecutorWrapper(handler, executor);
            }
            // Any variant other than 0, 1 or 2 lands here.
            default: {
                LightweightListener listener = (LightweightListener) p.get();
                return new ExecutorWrapper(listener, ExecutorHolder.lightweightExecutor);
            }
        }
    }
}
