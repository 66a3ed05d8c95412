package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunner6), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ServerSession {
    public static class ThreadChecker {
        public void checkOnThread() {
            throw new UnsupportedOperationException();
        }
    }
    public static class SessionLog {
        public LogChannel error;
        public LogChannel verbose;
    }
    public static class LogChannel {
        public void logWithArgs(Object a0, Object a1, String message) {
            throw new UnsupportedOperationException();
        }
        public void logMessage(String message) {
            throw new UnsupportedOperationException();
        }
    }
    public ThreadChecker scheduler() {
        throw new UnsupportedOperationException();
    }
    public UploadSupport support;
    public static class Support {
    }
    public MeasurementStore store;
    public MeasurementConfig config;
    public static class Config {
    }
    public <R> R configHolder() {
        throw new UnsupportedOperationException();
    }
    public UploadPrefs prefs;
    public Object network;
    public Object uploadScheduler;
    public Object queue;
    public UploadDispatcher dispatcher;
    public static class Dispatcher {
    }
    public int initializedCount;
    public int componentCount;
    public SessionLog log() {
        throw new UnsupportedOperationException();
    }
    public java.util.concurrent.atomic.AtomicBoolean ready;
    public <R> R clock() {
        throw new UnsupportedOperationException();
    }
    public void startUpload() {
        throw new UnsupportedOperationException();
    }
    public void assertInitialized() {
        throw new UnsupportedOperationException();
    }
    public SchedulerRef getScheduler() {
        throw new UnsupportedOperationException();
    }

    public static class SchedulerRef {
        public void flush() {
            throw new UnsupportedOperationException();
        }
    }
    public void checkStarted() {
        throw new UnsupportedOperationException();
    }
    public ConfigRef getConfig() {
        throw new UnsupportedOperationException();
    }

    public static class ConfigRef {
        public boolean isEnabled(Object appId, Object flag) {
            throw new UnsupportedOperationException();
        }

        public int getIntValue(Object appId, Object flag) {
            throw new UnsupportedOperationException();
        }
    }
    public <R> R getClock() {
        throw new UnsupportedOperationException();
    }
    public boolean isWithinWindow(Object a0, long a1) {
        throw new UnsupportedOperationException();
    }
    public void flushStore() {
        throw new UnsupportedOperationException();
    }
    public UploadScheduler scheduler;
    public static void checkStore(Store a0) {
        throw new UnsupportedOperationException();
    }
    public LoggerRef getLogger() {
        throw new UnsupportedOperationException();
    }

    public static class LoggerRef {
        public LogSink warn;
    }

    public static class LogSink {
        public void log(String appId, String message) {
            throw new UnsupportedOperationException();
        }
    }
    public void uploadInBackground(String a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public ConsentSyncTask getConsentSyncTask() {
        throw new UnsupportedOperationException();
    }
    public EventLogger eventLogger;
    public static void ensureInitialized(MeasurementStore a0) {
        throw new UnsupportedOperationException();
    }
}
