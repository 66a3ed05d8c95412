/*
 * Async step whose behaviour is chosen by kind. Kind 0 treats the input as a dispatch result and
 * dispatches the request again through a RequestDispatcher's service. Any other kind treats the
 * input as a Throwable and calls dispatchAfterError on a FallbackDispatcher. Both branches set a
 * boolean flag in the request extras first, then transform the service's future on the owner's
 * executor.
 */
package unnamed;

import android.os.BaseBundle;

public final class DispatchFunction2 implements AsyncFunction {
    /**
     * Also fixes the owner's required type: kind 0 needs a RequestDispatcher and other kinds a
     * FallbackDispatcher, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Request request;
    public final int code;

    public DispatchFunction2(Object owner, Request request, int code, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
        this.code = code;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        int kind = this.kind;
        int code = this.code;
        Request request = this.request;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                RequestDispatcher dispatcher = (RequestDispatcher) owner;
                DispatchResult result = (DispatchResult) input;
                // Only this branch tolerates a null request when setting the flag; the default
                // branch reads request.extras directly, so a null request throws there.
                if (request != null) {
                    BaseBundle bundle = request.extras;
                    if (bundle != null) {
                        bundle.putBoolean("", true);
                    }
                }
                return Tasks.transform(((RequestService) dispatcher.serviceProvider.get()).dispatch(request, code), new SwitchFunction(2, request), dispatcher.executor);
            }
            default: {
                FallbackDispatcher dispatcher = (FallbackDispatcher) owner;
                Throwable error = (Throwable) input;
                BaseBundle bundle = request.extras;
                if (bundle != null) {
                    bundle.putBoolean("", true);
                }
                return Tasks.transform(((RequestService) dispatcher.serviceProvider.get()).dispatchAfterError(request, code), new FallbackTransform(request), dispatcher.executor);
            }
        }
    }
}
