/*
 * Adapts an EventCallback2 to the connection-failed listener by passing each ConnectionResult
 * unchanged to the delegate.
 */
package unnamed;

public final class ForwardingCallback implements ApiClient.ConnectionFailedListener {
    public final EventCallback2 delegate;

    public ForwardingCallback(EventCallback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(ConnectionResult persistableBundle) {
        delegate.onEvent(persistableBundle);
    }
}
