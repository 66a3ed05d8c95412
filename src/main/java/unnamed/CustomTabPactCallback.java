/*
 * Sends the result of a Custom Tab query-info request back over the responder's PACT channel,
 * tagged with the callback id given at construction. On failure it logs a warning and sends an
 * error response carrying the error text. On success it sends the signal's query string in a
 * signal response. If either JSON response cannot be built, the error is logged and nothing is
 * sent.
 */
package unnamed;

import j$.util.Objects;

import org.json.JSONException;

public final class CustomTabPactCallback extends QueryInfoCallback {
    public final String callbackId;
    public final PactResponseBuilder responder;

    public CustomTabPactCallback(PactResponseBuilder responder, String callbackId) {
        super();
        this.callbackId = callbackId;
        // The responder is checked here, so a null responder fails at construction and not later
        // inside a callback.
        this.responder = Objects.requireNonNull(responder);
    }

    @Override
    public final void onQueryInfoFailed(String str) {
        int maxChunk = Logger2.MAX_CHUNK;
        String valueOf = String.valueOf(str);
        // An empty error string yields the bare prefix as the warning text.
        AdsLog.warn(valueOf.length() != 0 ? "Failed to generate query info for Custom Tab error: ".concat(valueOf) : new String("Failed to generate query info for Custom Tab error: "));
        try {
            PactResponseBuilder responder = this.responder;
            // The error response is built before send is called, so a JSONException means the
            // channel receives nothing.
            responder.channel.send(responder.buildErrorResponse(this.callbackId, str).toString());
        } catch (JSONException e) {
            AdsLog.errorThrowable("Error creating PACT Error Response JSON: ", e);
        }
    }

    @Override
    public final void onSignalReceived(QueryInfoResult result) {
        String query = result.info.query;
        try {
            PactResponseBuilder responder = this.responder;
            responder.channel.send(responder.buildSignalResponse(this.callbackId, query).toString());
        } catch (JSONException e) {
            int maxChunk = Logger2.MAX_CHUNK;
            AdsLog.errorThrowable("Error creating PACT Signal Response JSON: ", e);
        }
    }
}
