/*
 * Logs under the tag "Ads" through android.util.Log, with one method per level (debug, info, warn,
 * error) and a variant of each except info that takes a Throwable. Each method checks isLoggable
 * first. Messages longer than 4000 characters are cut into pieces by the shared splitter's
 * strategy. The first piece goes out under "Ads" and the rest under "Ads-cont". withCallerLine
 * adds a line number from the stack to a message, and warnWithException uses it before routing to
 * warn or warnThrowable.
 */
package unnamed;

import android.util.Log;

import java.util.Iterator;

public class AdsLog {
    // Messages longer than 4000 characters are logged in chunks
    public static final MessageSplitter splitter = new MessageSplitter(new BillingFeatures(19));

    /**
     * The message must not be null here, because length() is called without the null check that
     * error and warn have.
     */
    public static void debug(final String string) {
        if (isLoggable(Log.DEBUG)) {
            // The flag makes only the first piece carry "Ads", so the "Ads-cont" pieces that
            // follow can be read back as one message.
            if (string.length() > 4000) {
                boolean first = true;
                Iterator iterator = splitter.strategy.split(splitter, string);
                while (iterator.hasNext()) {
                    String chunk = (String) iterator.next();
                    if (first) {
                        Log.d("Ads", chunk);
                        first = false;
                    } else {
                        Log.d("Ads-cont", chunk);
                    }
                }
            } else {
                Log.d("Ads", string);
            }
        }
    }

    public static void debugThrowable(final String string, final Throwable throwable) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("Ads", string, throwable);
        }
    }

    /**
     * A null message skips splitting and is passed straight to Log.e.
     */
    public static void error(final String string) {
        if (isLoggable(Log.ERROR)) {
            if (string != null && string.length() > 4000) {
                boolean first = true;
                Iterator iterator = splitter.strategy.split(splitter, string);
                while (iterator.hasNext()) {
                    String chunk = (String) iterator.next();
                    if (first) {
                        Log.e("Ads", chunk);
                        first = false;
                    } else {
                        Log.e("Ads-cont", chunk);
                    }
                }
            } else {
                Log.e("Ads", string);
            }
        }
    }

    public static void errorThrowable(final String string, final Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e("Ads", string, throwable);
        }
    }

    public static void info(final String string) {
        if (isLoggable(Log.INFO)) {
            if (string.length() > 4000) {
                boolean first = true;
                Iterator iterator = splitter.strategy.split(splitter, string);
                while (iterator.hasNext()) {
                    String chunk = (String) iterator.next();
                    if (first) {
                        Log.i("Ads", chunk);
                        first = false;
                    } else {
                        Log.i("Ads-cont", chunk);
                    }
                }
            } else {
                Log.i("Ads", string);
            }
        }
    }

    public static void warn(final String string) {
        if (isLoggable(Log.WARN)) {
            if (string != null && string.length() > 4000) {
                boolean first = true;
                Iterator iterator = splitter.strategy.split(splitter, string);
                while (iterator.hasNext()) {
                    String chunk = (String) iterator.next();
                    if (first) {
                        Log.w("Ads", chunk);
                        first = false;
                    } else {
                        Log.w("Ads-cont", chunk);
                    }
                }
            } else {
                Log.w("Ads", string);
            }
        }
    }

    public static void warnThrowable(final String string, final Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w("Ads", string, throwable);
        }
    }

    public static String withCallerLine(final String string) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            StackTraceElement element = stackTrace[3];
            int line = element.getLineNumber();
            String valueOfLine = String.valueOf(line);
            // The capacity is the text length plus 2 for " @" plus the digit count, so the builder
            // never has to grow.
            return new StringBuilder(string.length() + 2 + valueOfLine.length())
                    .append(string).append(" @").append(line).toString();
        }
        return string;
    }

    /**
     * Picks the Throwable form only when an exception is given, and tags both forms with the
     * caller's line.
     */
    public static void warnWithException(final String str, final Exception exception) {
        if (isLoggable(Log.WARN)) {
            if (exception != null) {
                warnThrowable(withCallerLine(str), exception);
            } else {
                warn(withCallerLine(str));
            }
        }
    }

    /**
     * Log.WARN and Log.ERROR are at or above the threshold, so warn and error always log. Debug
     * and info depend on Log.isLoggable for "Ads".
     */
    public static boolean isLoggable(int level) {
        return level >= Log.WARN || Log.isLoggable("Ads", level);
    }
}
