package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable8), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class AppContext {
    public boolean isEnabled() {
        throw new UnsupportedOperationException();
    }
    public ServiceLogger serviceLogger;
    public static void requireLogger(ServiceLogger a0) {
        throw new UnsupportedOperationException();
    }
    public MeasurementUtils utils;
    public ServiceClient getServiceClient() {
        throw new UnsupportedOperationException();
    }
    public static void requireEventLogger(EventLogger a0) {
        throw new UnsupportedOperationException();
    }
    public ServiceLogger logger;
    public static void checkInitialized(ServiceLogger a0) {
        throw new UnsupportedOperationException();
    }
    public PreferenceStore preferences;
    public static void checkLogger(ServiceLogger a0) {
        throw new UnsupportedOperationException();
    }
    public EventLogger eventLogger;
    public void ensureStarted(EventLogger a0) {
        throw new UnsupportedOperationException();
    }
    public boolean isDisabled() {
        throw new UnsupportedOperationException();
    }
    public Config config;
    public static class ServiceClient {
        public void setConditionalProperty(ConditionalProperty property) {
            throw new UnsupportedOperationException();
        }
    }
    public static class Config {
        public long getLong(String a0, ConfigKeys a1) {
            throw new UnsupportedOperationException();
        }
    }
    public static void ensureReady(ServiceLogger a0) {
        throw new UnsupportedOperationException();
    }
    public WorkerScheduler scheduler;
    public static void ensureActive(EventLogger a0) {
        throw new UnsupportedOperationException();
    }
    public StoredSettings settings;
    public static void requireComponent(StoredSettings a0) {
        throw new UnsupportedOperationException();
    }
    public static void requireService(EventLogger a0) {
        throw new UnsupportedOperationException();
    }
    public IdDispatcher dispatcher;
    public Flags flags;
    public static class Flags {
        public void set(Long value) {
            throw new UnsupportedOperationException();
        }
    }
    public SessionState session;
    public EventLogger events;
    public static void ensureEvents(EventLogger a0) {
        throw new UnsupportedOperationException();
    }
    public static void checkInit(Object a0) {
        throw new UnsupportedOperationException();
    }
    public static void ensureLogger(ServiceLogger a0) {
        throw new UnsupportedOperationException();
    }
    public static void ensureSession(SessionState a0) {
        throw new UnsupportedOperationException();
    }
    public static void requireUtils(MeasurementUtils a0) {
        throw new UnsupportedOperationException();
    }
    public static void checkPreferences(PreferenceStore a0) {
        throw new UnsupportedOperationException();
    }
    public void unbindService(Object a0) {
        throw new UnsupportedOperationException();
    }
    public static void ensureLoaded(PreferenceStore a0) {
        throw new UnsupportedOperationException();
    }
}
