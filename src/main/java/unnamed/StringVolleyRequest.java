/*
 * Network request whose response is decoded to a String and handed to a result future.
 * parseNetworkResponse picks the charset from the Content-Type header and attaches cache data
 * parsed from the raw response. deliverResponse optionally logs the body bytes, then sets the
 * listener's result.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class StringVolleyRequest extends BaseRequest {
    public final ResponseFuture responseListener;
    public final Object lock = new Object();
    public final byte[] body;
    public final Map headers;
    public final NetworkLogger analytics;

    public StringVolleyRequest(RequestSource callback, int intVar, String str, ResponseFuture listener, ErrorListener errorListener, byte[] body, Map header, NetworkLogger cronetLogger) {
        super(intVar, str, errorListener);
        this.body = body;
        this.headers = header;
        this.analytics = cronetLogger;
        this.responseListener = listener;
    }

    @Override
    public final Map getHeaders() {
        Map map = this.headers;
        // A missing header map is reported as an empty, immutable map rather than null.
        return map == null ? Collections.EMPTY_MAP : map;
    }

    @Override
    public final byte[] getBody() {
        return this.body == null ? null : this.body;
    }

    @Override
    public final ParsedResponse parseNetworkResponse(RawResponse response) {
        byte[] data = response.data;

        String bodyString;
        try {
            // This default is used when there is no Content-Type header or the header names no
            // charset parameter.
            String charset = "ISO-8859-1";
            Map headers = response.headers;
            if (headers != null) {
                String contentType = (String) headers.get("Content-Type");
                if (contentType != null) {
                    // For "text/html; charset=UTF-8", each part after the first is trimmed and
                    // split on '=', giving [charset, UTF-8]; the first exact "charset" key wins.
                    String[] split = contentType.split(";", 0);

                    for (int i = 1; i < split.length; ++i) {
                        String[] keyValue = split[i].trim().split("=", 0);
                        if (keyValue.length == 2 && keyValue[0].equals("charset")) {
                            charset = keyValue[1];
                            break;
                        }
                    }
                }
            }

            bodyString = new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset instead of
            // failing the request.
            bodyString = new String(data);
        }

        CacheEntry cacheEntry = CacheHeaderParser.parse(response);

        return new ParsedResponse(bodyString, cacheEntry);
    }

    @Override
    public final void deliverResponse(Object str) {
        String responseString = (String) str;
        NetworkLogger analytics = this.analytics;
        // Logging runs only when the logger is enabled and there is a body; getBytes uses the
        // platform default charset.
        if (NetworkLogger.isEnabled() && responseString != null) {
            byte[] responseBytes = responseString.getBytes();
            analytics.log("onNetworkResponseBody", new BodyLogEntry(11, responseBytes));
        }

        SettableResult responseListener;
        // The listener is read under the lock, but set is called after the lock is released.
        synchronized (this.lock) {
            responseListener = this.responseListener;
        }

        responseListener.set(responseString);
    }
}
