/*
 * Writes Android log messages at four levels, optionally adding a throwable's description,
 * indented, below the message. Each public method holds the shared LOCK while it builds and emits,
 * so entries from different threads are serialized. buildMessage replaces the full stack trace
 * with a one-line no-network note when an UnknownHostException appears anywhere in the cause
 * chain.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public final class LogHelper {
    /**
     * Java monitors are reentrant, so buildMessage can take this lock again while its caller
     * already holds it.
     */
    public static final Object LOCK = new Object();

    public static void debug(String tag, String message) {
        synchronized (LOCK) {
            Log.d(tag, buildMessage(message, null));
        }
    }

    public static void info(String tag, String message) {
        synchronized (LOCK) {
            Log.i(tag, buildMessage(message, null));
        }
    }

    public static void warn(String tag, String message) {
        synchronized (LOCK) {
            Log.w(tag, buildMessage(message, null));
        }
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (LOCK) {
            Log.w(tag, buildMessage(message, throwable));
        }
    }

    public static void error(String tag, String message) {
        synchronized (LOCK) {
            Log.e(tag, buildMessage(message, null));
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (LOCK) {
            Log.e(tag, buildMessage(message, throwable));
        }
    }

    public static String buildMessage(String message, Throwable throwable) {
        String traceStr = null;
        if (throwable != null) {
            synchronized (LOCK) {
                Throwable t = throwable;
                while (t != null) {
                    // The first UnknownHostException found along the getCause chain ends the
                    // search.
                    if (t instanceof UnknownHostException) {
                        traceStr = "UnknownHostException (no network)";
                        break;
                    }
                    t = t.getCause();
                }
                if (traceStr == null) {
                    // The trace is trimmed at both ends, and each tab becomes four spaces.
                    traceStr = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                }
            }
        }
        // With no throwable, traceStr stays null and the message is returned unchanged. An empty
        // trace also leaves it unchanged.
        if (!TextUtils.isEmpty(traceStr)) {
            // Each trace line is indented by two spaces. For example, message "m" with trace lines
            // A and B becomes "m", then "  A" and "  B", followed by a final newline.
            String formattedTrace = traceStr.replace("\n", "\n  ");
            StringBuilder sb = new StringBuilder(((message.length() + 3) + String.valueOf(formattedTrace).length()) + 1);
            sb.append(message);
            sb.append("\n  ");
            sb.append(formattedTrace);
            sb.append("\n");
            message = sb.toString();
        }
        return message;
    }
}
