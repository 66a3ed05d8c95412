/*
 * A completion node that hands every error to the stored callback and reports itself as never
 * disposed.
 */
package unnamed;

public final class ErrorCallbackSubscriber extends CompletionNode
{
    public final UnaryCallback<Throwable, VoidResult> callback;
    
    public ErrorCallbackSubscriber(final UnaryCallback<? super Throwable, VoidResult> callback) {
        this.callback = (UnaryCallback<Throwable, VoidResult>)callback;
    }
    
    @Override
    public final boolean isDisposed() {
        return false;
    }
    
    @Override
    public final void onError(final Throwable t) {
        this.callback.invoke(t);
    }
}
