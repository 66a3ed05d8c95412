/*
 * Performs a blocking HTTPS GET with query parameters and custom headers, and returns the status
 * code and body text. buildUrl appends the encoded parameters to the URL. execute then opens the
 * connection, sends the headers and reads the whole body as UTF-8. It releases the stream and
 * connection in a finally block.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {

  public final String url;
  public final HashMap<String, String> queryParams;

  public final HashMap<String, String> headers;

  public HttpGetRequest(String url, HashMap<String, String> queryParams) {
    this.url = url;
    this.queryParams = queryParams;
    this.headers = new HashMap<>();
  }

  public final void addHeader(String key, String value) {
    headers.put(key, value);
  }

  public static String buildUrl(String url, HashMap<String, String> queryParams)
      throws UnsupportedEncodingException {
    StringBuilder query = new StringBuilder();
    boolean isFirstParam = true;

    // Parameters follow HashMap iteration order. Keys are appended as given, values are
    // URL-encoded, and a null value yields just "key=".
    for (Map.Entry<String, String> param : queryParams.entrySet()) {
      if (isFirstParam) {
        isFirstParam = false;
      } else {
        query.append("&");
      }

      query.append(param.getKey()).append("=");

      if (param.getValue() != null) {
        query.append(URLEncoder.encode(param.getValue(), "UTF-8"));
      }
    }

    String queryString = query.toString();
    if (queryString.isEmpty()) {
      return url;
    }

    /* URL with query params may already include "?" */
    if (url.contains("?")) {
      // When the URL already has a query, a '&' separator is added only if the URL does not
      // already end in one. For example, "h/p?a=1" plus b="x y" gives "h/p?a=1&b=x+y", while
      // "h/p?a=1&" gets no extra '&'.
      char lastChar = url.charAt(url.length() - 1);
      if (lastChar != '&') {
        queryString = "&" + queryString;
      }
    } else {
      queryString = "?" + queryString;
    }
    return url + queryString;
  }

  public final HttpsResponse execute() throws IOException {
    ThreadGuard.ensureBackgroundThread();

    InputStream stream = null;
    HttpsURLConnection connection = null;
    int responseCode;
    String response;
    try {
      String url = buildUrl(this.url, queryParams);
      String message = "GET Request URL: " + url;
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        Log.v("FirebaseCrashlytics", message, null);
      }
      connection = (HttpsURLConnection) new URL(url).openConnection();
      // Both the connect and the read time out after 10 seconds.
      connection.setReadTimeout(10 * 1000);
      connection.setConnectTimeout(10 * 1000);
      connection.setRequestMethod("GET");

      for (Map.Entry<String, String> header : this.headers.entrySet()) {
        connection.addRequestProperty(header.getKey(), header.getValue());
      }

      connection.connect();

      // The status is read before the body. For error statuses getInputStream throws IOException,
      // which reaches the caller after the finally block cleans up.
      responseCode = connection.getResponseCode();
      stream = connection.getInputStream();

      if (stream != null) {
        Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

        char[] buff = new char[8192];
        final StringBuilder out = new StringBuilder();
        // Reads 8192 chars at a time until read returns -1, appending only the count actually
        // read.
        for (int read; (read = reader.read(buff)) != -1; out.append(buff, 0, read)) {
          // Do nothing.
        }
        response = out.toString();
      } else {
        response = null;
      }
    } finally {
      if (stream != null) {
        stream.close();
      }
      if (connection != null) {
        connection.disconnect();
      }
    }

    return new HttpsResponse(responseCode, response);
  }
}
