/*
 * Immutable holder for a status code, header list, content length and body stream; the constructor
 * takes content length third, after the headers.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;

public final class HttpResponse {
    public final int contentLength;
    public final ArrayList headers;
    public final InputStream body;
    public final int statusCode;

    public HttpResponse(int i, ArrayList arrayList, int i2, HttpResponseStream httpResponseStream) {
        this.statusCode = i;
        this.headers = arrayList;
        this.contentLength = i2;
        this.body = httpResponseStream;
    }
}
