package unnamed;

import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' internal log helper, not rebuilt: writes to the Android log
 * under the library's tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
