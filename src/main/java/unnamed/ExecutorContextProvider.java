/*
 * Factory that builds one of two holder objects from a pair of providers, chosen by kind. Kind 0
 * takes a ScheduledExecutorService from source and wraps it in a ScheduledExecutorHolder. Any
 * other kind pairs a Context from source with a ServiceDependency from other in a
 * ContextServiceBinding.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorContextProvider implements Factory {
    public final int kind;
    public final OptionalProvider other;
    public final OptionalProvider source;

    public ExecutorContextProvider(OptionalProvider source, OptionalProvider other, int kind) {
        this.kind = kind;
        this.source = source;
        this.other = other;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        RequestHandler other = this.other;
        RequestHandler source = this.source;
        switch (kind) {
            case 0: {
                new ConsumerFlags(13);
                ScheduledExecutorService service = (ScheduledExecutorService) source.get();
                ((ContextSource) other).getContext();
                return new ScheduledExecutorHolder(service);
            }
            default: {
                Context context = ((ContextSource) source).getContext();
                ServiceDependency helper = (ServiceDependency) other.get();
                return new ContextServiceBinding(context, helper);
            }
        }
    }
}
