/*
 * Immutable result carrying a ticket, two session keys, a callback and a request id. The
 * BaseResult overrides return the callback, the ticket as the key and the id; keyA and keyB have
 * no getter here.
 */
package unnamed;

public final class SessionResult extends BaseResult {
    public final SessionTicket ticket;
    public final SessionKey keyA;
    public final SessionKey keyB;
    public final SessionCallback callback;
    public final Integer requestId;

    public SessionResult(SessionTicket ticket, SessionKey keyA, SessionKey keyB, SessionCallback callback, Integer requestId) {
        this.ticket = ticket;
        this.keyA = keyA;
        this.keyB = keyB;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public final SessionCallback getCallback() {
        return callback;
    }

    @Override
    public final FeatureFlag getKey() {
        // Returned as a FeatureFlag, so SessionTicket has to be a FeatureFlag type.
        return ticket;
    }

    @Override
    public final Integer getId() {
        return requestId;
    }
}
