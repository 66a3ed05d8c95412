/*
 * Implements several unrelated interfaces over two untyped fields, httpStack and pool. What they
 * hold depends on the constructor used and the method called: an HTTP stack and byte pool, a key
 * and crypto provider, or a context and URL, among others. performRequest sends a request with
 * conditional headers taken from its cache entry and merges cached headers into a 304 reply. It
 * reads bodies through pooled buffers and maps failures to Volley errors, retrying some of them.
 * The other methods cast the same fields to the types each needs, so calling one on an instance
 * built for another role can fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import j$.util.DesugarCollections;
import j$.util.DesugarTimeZone;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HttpNetwork implements Network, EventSender, ConfigLoader, BlockCipher, Submitter, Applier {

    /**
     * Holds the first object the constructor received; each method casts it to its own type:
     * HttpStack, ViewRequest, SecretKeySpec, Context2, ConfigHolder or Context.
     */
    public Object httpStack;
    /**
     * Second object, cast per method to ByteArrayPool, EventSource, Provider, PayloadMeta or
     * String.
     */
    public Object pool;

    /**
     * Network role: pairs the stack with a fresh ByteArrayPool, which performRequest uses for its
     * read buffers.
     */
    public HttpNetwork(HttpStack httpStack) {
        this.httpStack = httpStack;
        this.pool = new ByteArrayPool();
    }

    public HttpNetwork() {
    }

    public HttpNetwork(Object first, Object second) {
        this.httpStack = first;
        this.pool = second;
    }

    /**
     * Crypto role: the first argument is dropped, the key goes into httpStack and the provider
     * into pool, which is the layout transformBlock reads.
     */
    public HttpNetwork(Object ignored, Object secretKey, Object provider) {
        this.httpStack = secretKey;
        this.pool = provider;
    }

    /**
     * Loops until it returns a response or throws. Each pass builds conditional headers, runs the
     * request and, on an IOException, picks an error kind. Timeouts, auth failures and failed body
     * reads go through the retry policy; the other kinds throw at once.
     */
    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        long requestStart = SystemClock.elapsedRealtime();
        String url = request.url;
        RetryPolicy retryPolicy = request.retryPolicy;
        while (true) {
            HttpResponse httpResponse = null;
            byte[] entityContents = null;
            IOException error;
            String cause;
            VolleyError volleyError;
            try {
                Map<String, String> additionalHeaders;
                CacheEntry entry = request.cacheEntry;
                // Without a cache entry the request goes out with no conditional headers.
                if (entry == null) {
                    additionalHeaders = Collections.emptyMap();
                } else {
                    Map<String, String> headers = new HashMap<>();
                    String etag = entry.etag;
                    if (etag != null) {
                        headers.put("If-None-Match", etag);
                    }
                    long serverDate = entry.serverDate;
                    // A serverDate of zero or less counts as unknown, so no If-Modified-Since is
                    // sent; otherwise it is written in the HTTP date layout in GMT with US names.
                    if (serverDate > 0) {
                        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                        format.setTimeZone(DesugarTimeZone.getTimeZone("GMT"));
                        headers.put("If-Modified-Since", format.format(new Date(serverDate)));
                    }
                    additionalHeaders = headers;
                }
                httpResponse = ((HttpStack) this.httpStack).executeRequest(request, additionalHeaders);
                int statusCode = httpResponse.statusCode;
                List<Header> responseHeaders = DesugarCollections.unmodifiableList(httpResponse.headers);
                // A 304 is returned as not-modified at once, before any body is read.
                if (statusCode == 304) {
                    long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                    NetworkResponse networkResponse;
                    CacheEntry entry1 = request.cacheEntry;
                    if (entry1 == null) {
                        networkResponse = new NetworkResponse(304, null, true, responseHeaders);
                    } else {
                        // Holds the names the server sent, compared without case, so a cached
                        // header is added only when the 304 lacks one of that name. For example, a
                        // reply with Date and a cache with date and ETag keeps the reply's Date
                        // and adds only ETag.
                        Set<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                        if (!responseHeaders.isEmpty()) {
                            for (Header header : responseHeaders) {
                                headerNames.add(header.name);
                            }
                        }
                        List<Header> combinedHeaders = new ArrayList<>(responseHeaders);
                        // Prefers the cached full header list, which can keep repeated names, and
                        // falls back to the name-to-value map when that list is null.
                        List<Header> entryHeaders = entry1.allResponseHeaders;
                        if (entryHeaders != null) {
                            if (!entryHeaders.isEmpty()) {
                                for (Header header : entry1.allResponseHeaders) {
                                    if (!headerNames.contains(header.name)) {
                                        combinedHeaders.add(header);
                                    }
                                }
                            }
                        } else if (!entry1.responseHeaders.isEmpty()) {
                            for (Map.Entry<String, String> entry2 : entry1.responseHeaders.entrySet()) {
                                if (!headerNames.contains(entry2.getKey())) {
                                    combinedHeaders.add(new Header(entry2.getKey(), entry2.getValue()));
                                }
                            }
                        }
                        // The body comes from the cache entry's data, since the 304 reply is used
                        // without one.
                        networkResponse = new NetworkResponse(304, entry1.data, true, combinedHeaders);
                    }
                    return networkResponse;
                }
                InputStream inputStream = httpResponse.body;
                byte[] responseContents;
                // An absent body becomes an empty array rather than null, so the response never
                // carries null data and a failing status is still mapped by its code.
                if (inputStream != null) {
                    int contentLength = httpResponse.contentLength;
                    // The output stream is sized by the declared content length, and the 1024-byte
                    // chunk buffer is borrowed from the shared pool.
                    PoolingByteArrayOutputStream byteArrayOutputStream = new PoolingByteArrayOutputStream((ByteArrayPool) this.pool, contentLength);
                    byte[] buffer = null;
                    try {
                        buffer = ((ByteArrayPool) this.pool).getBuf(1024);
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            byteArrayOutputStream.write(buffer, 0, bytesRead);
                        }
                        responseContents = byteArrayOutputStream.toByteArray();
                    } finally {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            DebugLog.v("Error occurred when closing InputStream");
                        }
                        ((ByteArrayPool) this.pool).returnBuf(buffer);
                        byteArrayOutputStream.close();
                    }
                } else {
                    responseContents = new byte[0];
                }
                // kept for the error path when the status code is rejected below
                entityContents = responseContents;
                long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                // Logs every response when DebugLog.DEBUG is set, and otherwise only those that
                // took over 3000 ms.
                if (DebugLog.DEBUG || requestLifetime > 3000L) {
                    DebugLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request,
                            requestLifetime, entityContents != null ? entityContents.length : "null", statusCode, retryPolicy.currentRetryCount);
                }
                // A status outside 200 to 299 is turned into an IOException so it joins the error
                // handling below, where the stored contents mark it as an HTTP status failure
                // rather than a lost connection.
                if (statusCode < 200 || statusCode > 299) {
                    throw new IOException();
                }
                SystemClock.elapsedRealtime();
                return new NetworkResponse(statusCode, entityContents, false, responseHeaders);
            } catch (IOException e) {
                error = e;
            }
            // Socket timeouts are retried under the cause name socket.
            if (error instanceof SocketTimeoutException) {
                cause = "socket";
                volleyError = new TimeoutError();
            } else {
                // A malformed URL is never retried; if throwWithCause returns, the method returns
                // null.
                if (error instanceof MalformedURLException) {
                    ErrorLog.throwWithCause("Bad URL " + url, error);
                    return null;
                }
                // A response exists, so the failure came either from its status or from reading
                // its body.
                if (httpResponse != null) {
                    int statusCode = httpResponse.statusCode;
                    DebugLog.e("Unexpected response code %d for %s", statusCode, url);
                    if (entityContents != null) {
                        Map<String, String> responseHeadersMap;
                        List<Header> responseHeaders = DesugarCollections.unmodifiableList(httpResponse.headers);
                        long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                        if (responseHeaders != null) {
                            if (responseHeaders.isEmpty()) {
                                responseHeadersMap = Collections.emptyMap();
                            } else {
                                responseHeadersMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                                for (Header header : responseHeaders) {
                                    responseHeadersMap.put(header.name, header.value);
                                }
                            }
                        }
                        if (responseHeaders != null) {
                            responseHeaders = DesugarCollections.unmodifiableList(responseHeaders);
                        }
                        // 401 and 403 are the only statuses retried. Other 4xx codes throw
                        // ClientError, and every other code, such as 500 or 302, throws
                        // ServerError, both without a retry.
                        if (statusCode == 401 || statusCode == 403) {
                            cause = "auth";
                            volleyError = new AuthFailureError();
                        } else if (statusCode < 400 || statusCode > 499) {
                            throw new ServerError();
                        } else {
                            throw new ClientError();
                        }
                    } else {
                        // entityContents is still null when the body read failed, which is treated
                        // as a lost connection and retried.
                        cause = "network";
                        volleyError = new NoConnectionError();
                    }
                } else {
                    // With no response at all, executeRequest itself failed, and this is thrown at
                    // once as NetworkError without a retry.
                    throw new NetworkError(error);
                }
            }
            // The timeout from before the bump is kept for the markers.
            int oldTimeout = retryPolicy.currentTimeoutMs;
            try {
                // Each failure counts against the policy and doubles its timeout, e.g. 2500
                // becomes 5000. A pass repeats only while the new count is at most 1, so from a
                // count of 0 one retry is made and the second failure gives up.
                int retryCount = ++retryPolicy.currentRetryCount;
                retryPolicy.currentTimeoutMs = (int) (float) oldTimeout + oldTimeout;
                if (retryCount > 1) {
                    throw volleyError;
                }
            } catch (VolleyError e1) {
                // Tags the request with a give-up marker, then rethrows the chosen error.
                request.addMarker(cause + "-timeout-giveup " + "[timeout=" + oldTimeout + "]");
                throw e1;
            }
            // Marks the retry; the loop then sends the request again.
            request.addMarker(cause + "-retry [timeout=" + oldTimeout + "]");
        }
    }

    /**
     * Returns pool as an EventSource, which only works for an instance built with one there.
     */
    @Override
    public EventSource getSettings() {
        return (EventSource) this.pool;
    }

    /**
     * Converts the record to its proto form and sends it through httpStack as a ViewRequest; a
     * RemoteException is logged and dropped, so the caller is not told of it.
     */
    @Override
    public void sendEvent(EventRecord record) {
        try {
            ((ViewRequest) this.httpStack).send(record.toProto());
        } catch (RemoteException e) {
            AdsLog.errorThrowable("", e);
        }
    }

    /**
     * Computes an AES-CMAC tag over data with the key in httpStack and the provider in pool, then
     * cuts it to maxLength bytes. A CMAC tag is 16 bytes, hence the limit: maxLength 8 returns the
     * first 8 bytes, and 16 returns the tag array itself.
     */
    @Override
    public byte[] transformBlock(int maxLength, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        if (maxLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        Mac mac = Mac.getInstance("AESCMAC", (Provider) this.pool);
        mac.init((SecretKeySpec) this.httpStack);
        byte[] result = mac.doFinal(data);
        if (maxLength == result.length) {
            return result;
        }
        return Arrays.copyOf(result, maxLength);
    }

    /**
     * Hands both fields to the visitor as a Context2 and a PayloadMeta.
     */
    @Override
    public void applyTo(Object target) {
        ((Visitor) target).apply((Context2) this.httpStack, (PayloadMeta) this.pool);
    }

    /**
     * Turns settings on or off, then initializes its service with the context wrapped in a
     * UserHandle. Any Throwable from initialize is wrapped as InitException and rethrown as
     * LoadException carrying the original cause.
     */
    @Override
    public void load(boolean enabled, Context context, AdRefreshScheduler versions) throws LoadException {
        try {
            SettingsHolder settings = (SettingsHolder) ((ConfigHolder) this.httpStack).settings;
            settings.setEnabled(enabled);
            try {
                settings.service.initialize(new UserHandle<>(context));
            } catch (Throwable t) {
                throw new InitException(t);
            }
        } catch (InitException e) {
            throw new LoadException(e.getCause());
        }
    }

    /**
     * Starts an UploadTask with the context in httpStack and the API URL in pool, and reports
     * SUCCESS without checking anything from the task.
     */
    @Override
    public UploadStatus submitCode(String code) {
        ConfigSource2 configSource = AppContext2.logger;
        AppContext2 appContext = ServiceRegistry.instance.appContext;
        Context context = (Context) this.httpStack;
        String apiUrl = (String) this.pool;
        UploadTask uploadTask = new UploadTask(context, apiUrl, code, null);
        uploadTask.execute();
        return UploadStatus.SUCCESS;
    }
}
