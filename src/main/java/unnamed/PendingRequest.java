/*
 * Immutable record that pairs a request policy with an int flags value and its RequestListener.
 */
package unnamed;

public final class PendingRequest {
    public final AbstractRequestPolicy request;
    public final int flags;
    public final RequestListener listener;

    public PendingRequest(AbstractRequestPolicy request, int flags, RequestListener listener) {
        this.request = request;
        this.flags = flags;
        this.listener = listener;
    }
}
