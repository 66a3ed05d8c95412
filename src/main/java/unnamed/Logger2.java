package unnamed;

import android.util.Log;

import java.util.Iterator;

public final class Logger2
	extends AdsLog
{
    // The longest piece of a message written in one log line (the Android log limit).
    public static final int MAX_CHUNK = 4000;

	public static final int FLAGS;

	static
	{
		FLAGS = 0;
	}
	
	public static boolean isVerboseEnabled()
	{
		return AdsLog.isLoggable(2) && (Boolean) VerboseFlags.verboseLogging.get();
	}

	public static void logVerboseWithError(final String message, final Throwable throwable)
	{
		if (isVerboseEnabled())
		{
			Log.v("", message, throwable);
		}
	}
	
	public static void logVerbose(final String message)
	{
        if (isVerboseEnabled())
        {
            if ((message != null) && (message.length() > MAX_CHUNK)) {
            	final ChunkSplitter splitter = AdsLog.splitter;
            	final Iterator i = splitter.strategy.iterator(splitter, message);
            	boolean firstChunk = true;
            	
            	while (i.hasNext()) {
                	final String chunk = (String)i.next();
                	Log.v("", firstChunk ? chunk : chunk);
                	firstChunk = false;
                }
            }
            else Log.v("", message);
        }
    }

	/** Logs a failure with its cause (the SDK's outlined error log that TaskRunner's SDK cases call). */
	public static void logFailure(final String message, final Throwable throwable)
	{
		Log.e("", message, throwable);
	}

	/** Logs an error with its cause. */
	public static void logError(final String message, final Throwable throwable)
	{
		Log.e("", message, throwable);
	}

	/** Logs an error message. */
	public static void error(final String message)
	{
		Log.e("", message);
	}

	/** Logs a warning. */
	public static void logWarning(final String message)
	{
		Log.w("", message);
	}
}
