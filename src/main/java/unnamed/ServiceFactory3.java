/*
 * Factory whose kind, fixed at construction, picks what create builds from the single provider's
 * value. The result is a listener set, a ListenerBinding on the default or main executor, the
 * value itself, or a ContextBinding. The provider's value must have the type the chosen case casts
 * to, or create throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class ServiceFactory3 implements Factory {
    /**
     * Values 0 to 3 select the matching case; any other value, including a negative one, falls to
     * the default and builds a ContextBinding.
     */
    public final int kind;
    public final Provider2 provider;

    public ServiceFactory3(Provider2 provider2, int i) {
        this.kind = i;
        this.provider = provider2;
    }

    @Override // unnamed.Factory
    public final Object create() {
        Set emptySet;
        int i = this.kind;
        Provider2 provider2 = this.provider;
        switch (i) {
            case 0:
                EventStore eventStore = (EventStore) provider2.get();
                Executor2 executor2 = ExecutorHolder.defaultExecutor;
                ParcelFieldWriter.checkNonNullReturn(executor2);
                // With the listener flag off the result is an empty set, so callers receive no
                // binding. With it on, they get a one-element set holding a ListenerBinding of the
                // store on the default executor.
                if (((Boolean) ConfigHolder5.INSTANCE.values.get(FeatureFlags.listenerEnabled)).booleanValue()) {
                    emptySet = Collections.singleton(new ListenerBinding(eventStore, executor2));
                } else {
                    emptySet = Collections.EMPTY_SET;
                }
                ParcelFieldWriter.checkNonNullReturn(emptySet);
                return emptySet;
            case 1:
                EventSender eventSender = (EventSender) provider2.get();
                Executor2 executor22 = ExecutorHolder.defaultExecutor;
                ParcelFieldWriter.checkNonNullReturn(executor22);
                return new ListenerBinding(eventSender, executor22);
            case 2:
                AdListenerAdapter adListenerAdapter = (AdListenerAdapter) provider2.get();
                // Unlike the other cases, this binding uses the main executor, and that executor
                // is not passed through checkNonNullReturn.
                return new ListenerBinding(adListenerAdapter, ExecutorHolder.mainExecutor);
            case 3:
                ResultListener resultListener = (ResultListener) provider2.get();
                ParcelFieldWriter.checkNonNullReturn(resultListener);
                return resultListener;
            default:
                Context context = (Context) provider2.get();
                Executor2 executor23 = ExecutorHolder.defaultExecutor;
                ParcelFieldWriter.checkNonNullReturn(executor23);
                return new ContextBinding(context, executor23);
        }
    }
}
