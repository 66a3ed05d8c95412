/*
 * A provider that calls its single wrapped provider on each create and wraps the result according
 * to caseId. Cases 0 to 2 bind it to the alternate executor, case 3 wraps it as a config source,
 * and case 4 and every other value bind it to the default executor.
 */
package unnamed;

public final class WrappedProviderSwitch implements Provider3 {
    public final int caseId;
    public final Provider2 provider;

    public WrappedProviderSwitch(Provider2 provider, int caseId) {
        this.caseId = caseId;
        this.provider = provider;
    }

    @Override
    public final Object create() {
        int caseId = this.caseId;
        Provider2 source = this.provider;
        switch (caseId) {
            case 0:
                // Cases 0 to 2 differ only in the cast applied to the provided object, so the
                // wrapped provider must return the type matching caseId.
                return new ExecutorBinding((BoundComponent) source.create(), ExecutorHolder.alternateExecutor);
            case 1:
                return new ExecutorBinding((BoundService) source.create(), ExecutorHolder.alternateExecutor);
            case 2:
                return new ExecutorBinding((BoundHandler) source.create(), ExecutorHolder.alternateExecutor);
            case 3:
                return new ConfigSourceWrapper((ConfigSource) source.create());
            case 4:
                BoundWorker worker = (BoundWorker) source.create();
                // Case 4 and the default branch pass the default executor through
                // checkNonNullReturn, and they do so only after the wrapped provider has run. The
                // alternate executor in cases 0 to 2 gets no such check.
                ParcelFieldWriter.checkNonNullReturn(ExecutorHolder.defaultExecutor);
                return new ExecutorBinding(worker, ExecutorHolder.defaultExecutor);
            default:
                BoundLoader loader = (BoundLoader) source.create();
                ParcelFieldWriter.checkNonNullReturn(ExecutorHolder.defaultExecutor);
                return new ExecutorBinding(loader, ExecutorHolder.defaultExecutor);
        }
    }
}
