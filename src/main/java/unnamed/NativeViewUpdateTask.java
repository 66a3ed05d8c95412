/*
 * Sends a JSON snapshot of a native view hierarchy to matching web sessions, and skips the send
 * when the snapshot equals the last one sent. The background step compares the payload with the
 * holder's lastSent, records it and yields its string form, or null if nothing changed.
 * onPostExecute hands that result to deliverResult, which pushes the string into each listed
 * session's WebView through a JavaScript call and then passes it on to the superclass.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import j$.util.DesugarCollections;

import java.util.HashSet;

import org.json.JSONObject;

public final class NativeViewUpdateTask extends CachedJsonRequest
{
    @Override
    public final void deliverResult(final String s) {
        // TextUtils.isEmpty is true for null as well, so an unchanged payload calls no JavaScript
        // but still reaches super.deliverResult.
        if (!TextUtils.isEmpty((CharSequence)s)) {
            final SessionRegistry registry = SessionRegistry.instance;
            if (registry != null) {
                for (final Object item : DesugarCollections.unmodifiableCollection(registry.sessions)) {
                    final AdSession session = (AdSession) item;
                    // Only sessions whose id is in this task's identifier set are updated.
                    if (!this.identifiers.contains(session.id)) {
                        continue;
                    }
                    final SessionPublisher publisher = session.publisher;
                    // A publisher whose lastUpdateTime is later than this task's timestamp is
                    // skipped; equal times still update.
                    if (this.timestamp >= publisher.lastUpdateTime) {
                        publisher.state = 2;
                        final WebView webView = publisher.getWebView();
                        final Object[] args = { s, publisher.sessionId };
                        JsBridge.INSTANCE.callJs(webView, "setNativeViewHierarchy", args);
                    }
                }
            }
        }
        super.deliverResult(s);
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        final JSONObject lastSent = (JSONObject) this.holder.lastSent;
        final JSONObject payload = this.payload;
        if (JsonUtils.jsonEquals(payload, lastSent)) {
            return null;
        }
        // lastSent is replaced here on the background thread, before delivery happens.
        this.holder.lastSent = payload;
        return payload.toString();
    }

    @Override
    public final void onPostExecute(final Object o) {
        this.deliverResult((String)o);
    }

    public NativeViewUpdateTask(final JsonCache holder, final HashSet identifiers, final JSONObject payload, final long timestamp) {
        super(holder, identifiers, payload, timestamp);
    }
}
