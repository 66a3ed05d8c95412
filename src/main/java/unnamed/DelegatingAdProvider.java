/*
 * Implements SignalProvider by forwarding the code, name, input recording and the three collect
 * calls to the SignalSource from the delegate supplier, while load() draws on one of two fetchers.
 * Every supplier is queried again on each call rather than once at construction. In load(),
 * preferPrimary chooses the path. Both paths register a Throwable handler with a mapper before
 * their transforms, and every stage runs with DirectExecutor.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public final class DelegatingAdProvider implements SignalProvider {
    public final Supplier primaryProvider;
    public final Supplier delegate;
    public final Supplier fallbackProvider;
    public final long timeoutMillis;
    public final boolean preferPrimary;

    public DelegatingAdProvider(Supplier primaryProvider, Supplier delegate, Supplier fallbackProvider, boolean preferPrimary, long timeoutMillis) {
        this.primaryProvider = primaryProvider;
        this.delegate = delegate;
        this.fallbackProvider = fallbackProvider;
        this.preferPrimary = preferPrimary;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final int getCode() {
        return ((SignalSource) this.delegate.get()).getCode();
    }

    @Override
    public final void recordInput(InputEvent inputEvent) {
        ((SignalSource) this.delegate.get()).recordInput(inputEvent);
    }

    @Override
    public final String getName() {
        return ((SignalSource) this.delegate.get()).getName();
    }

    @Override
    public final ListenableFuture load() {
        if (this.preferPrimary) {
            // Primary path: failures of fetchPrimary are mapped by UNKNOWN_ON_ERROR, and the
            // result then passes through PrimaryResultFunction and then ProviderFunction, in that
            // order.
            return Tasks.transform(Tasks.transform(Tasks.catching(FutureWrapper.wrap(((ScheduledFetcher) this.primaryProvider.get()).fetchPrimary()), Throwable.class, ErrorMapper.UNKNOWN_ON_ERROR, DirectExecutor.INSTANCE), new PrimaryResultFunction(this), DirectExecutor.INSTANCE), new ProviderFunction(1, this), DirectExecutor.INSTANCE);
        }
        // Fallback path: failures of fetchFallback are mapped by FallbackErrorMapper.DEFAULT
        // before JsonBodyParser runs on the outcome.
        ListenableFuture t = Tasks.transform(Tasks.catching(FutureWrapper.wrap(((FallbackFetcher) this.fallbackProvider.get()).fetchFallback()), Throwable.class, FallbackErrorMapper.DEFAULT, DirectExecutor.INSTANCE), new JsonBodyParser(1, this), DirectExecutor.INSTANCE);
        // The listener is attached to the transformed future, so it runs once that future
        // completes, whether it succeeded or failed. The same future is still returned to the
        // caller.
        t.addListener(new DispatchRunnable2(21, this), DirectExecutor.INSTANCE);
        return t;
    }

    @Override
    public final ListenableFuture collectForActivity(Context context, View view, Activity activity) {
        return ((SignalSource) this.delegate.get()).collectForActivity(context, view, activity);
    }

    @Override
    public final ListenableFuture collectForView(Context context, String str, View view) {
        return ((SignalSource) this.delegate.get()).collectForView(context, str, view);
    }

    @Override
    public final ListenableFuture collect(Context context) {
        return ((SignalSource) this.delegate.get()).collect(context);
    }
}
