package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DeferredTask, ExecuteRunnable, TaskRunnable2, TaskRunner6), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class FeatureFlags {
    public static BooleanFlag ADD_URL_TO_HEADERS;
    public static FlagKey timeoutFlag;
    public static Object preloadTimeoutSeconds;
    public static Object preloadMinBytes;
    public static Object preloadDetailedStats;
    public static Object preloadRetryDelay;
    public static BooleanFlag pluginEnabled;
    public static Object serverDataEnabled;
    public static Object openActionEnabled;
    public static Object uiStorageEnabled;
    public static StringFlag gmaDiskEnabled;
    public static StringFlag userDiskEnabled;
    public static Object customExecutorEnabled;
    public static Object customPoolEnabled;
    public static Object threadPriority;
    public static Object poolSize;
    public static BooleanFlag REPORT_WEBVIEW_PROFILE_LOAD;
    public static BooleanFlag REPORT_INIT_FINISHED;
    public static IntFlag minClientVersion;
    public static LongFlag initTimeoutSeconds;
    public static Object anrEnabled;
    public static Object memoryInfoEnabled;
    public static Object anrStackTraceEnabled;
    public static Object anrSamplingEnabled;
    public static Object anrSamplePercent;
    public static BooleanFlag TOPICS_SIGNAL_UNSAMPLED;
    public static Object REPORT_REFERRER_UNSAMPLED;
    public static Object TIME_WINDOW_ENABLED;
    public static Object TIME_WINDOW_ROUNDS;
    public static TIME_WINDOW_MILLIS TIME_WINDOW_MILLIS;
    public static class TIME_WINDOW_MILLIS {
        public <R> R get(Object a0) {
            throw new UnsupportedOperationException();
        }
    }
    public static APP_ROUNDS APP_ROUNDS;
    public static class APP_ROUNDS {
        public <R> R get(Object a0) {
            throw new UnsupportedOperationException();
        }
    }
    public static Object FLUSH_AFTER_ROUNDS;
    public static Object TOKEN_FLAG;
    public static Object TOKEN_CACHE_FLAG;
    public static void apply(Object a0) {
        throw new UnsupportedOperationException();
    }
}
