/*
 * A factory whose create() builds one of four kinds of value from a single source object, chosen
 * by the kind number given at construction.
 */
package unnamed;

import java.util.Set;

public final class DelegatingProvider implements Factory
{
    /**
     * Cast to a different type for each kind, so it must match the kind or create() throws
     * ClassCastException.
     */
    public final Object source;
    public final int kind;

    @Override
    public final Object create() {
        switch(this.kind) {
        // Any kind other than 0, 1 or 2 lands here and pairs the shared executor with the source's
        // result.
        default:
            Executor2 executor = ExecutorHolder.executor;
            ParcelFieldWriter.checkNonNullReturn(executor);
            AdResponse result = ((ResultSupplier) this.source).getResult();
            return new TaskProvider(executor, result);
        case 0:
            Set set = ((ProviderSet) this.source).get();
            return new ProvidedSet(set);
        case 1:
            return ((ComponentHolder) this.source).component;
        case 2:
            return ((InlineOptions) this.source).value;
        }
    }

    public DelegatingProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
