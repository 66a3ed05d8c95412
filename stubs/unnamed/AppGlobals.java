package unnamed;


import org.json.JSONException;

import android.content.Context;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable, ExecuteRunnable, TaskRunnable2, TaskRunnable8), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class AppGlobals {
    public static AppGlobals instance;
    public ErrorReporter errorReporter;

    public static class ErrorReporter {
        public static <R> R forContext(Object a0) {
            throw new UnsupportedOperationException();
        }
        public static ErrorReporter getInstance(Context a0) {
            throw new UnsupportedOperationException();
        }
        public void report(String tag, Throwable error) {
            throw new UnsupportedOperationException();
        }

        public void report(Throwable error, String tag, float sampleRate) {
            throw new UnsupportedOperationException();
        }

        public void reportUnsampled(String tag, Throwable error) {
            throw new UnsupportedOperationException();
        }
    }

    public SettingsProvider settingsProvider;
    public static class SettingsProvider {
        public SettingsStore getSettings() {
            throw new UnsupportedOperationException();
        }
    }
    public Validator validator;
    public static class Validator {
        public boolean isValid(Context a0, String a1, Object a2) {
            throw new UnsupportedOperationException();
        }
    }
    public static AppGlobals current;
    public LooperProvider looperProvider;
    public WebViewSupport webViewSupport;
    public Services services;
    public static class Services {
        public Tracker getTracker() {
            throw new UnsupportedOperationException();
        }
        public String pluginName;

        public void logError(String a0, JSONException a1) {
            throw new UnsupportedOperationException();
        }
        public ServiceSettings getSettings() {
            throw new UnsupportedOperationException();
        }
    }
    public TestDevices testDevices;
    public static class TestDevices {
        public <R> R isRegistered() {
            throw new UnsupportedOperationException();
        }
    }
    public static AppGlobals INSTANCE;
    public TokenSource tokenSource;

    public static class LooperProvider {
        public <R> R getLooper() {
            throw new UnsupportedOperationException();
        }
    }

    public static class WebViewSupport {
        public <R> R getCookieManager() {
            throw new UnsupportedOperationException();
        }
    }


    public static class ServiceSettings {
        public ServiceConfig getConfig() {
            throw new UnsupportedOperationException();
        }
    }

    public static class ServiceConfig {
        public String cld;
    }

    public MainThreadHelper mainThreadHelper;
    public LifecycleMonitor lifecycleMonitor;
    public LifecycleMonitor foregroundMonitor;
    public static class LifecycleMonitor {
        public void addListener(ForegroundListener listener) {
            throw new UnsupportedOperationException();
        }
    }
    public StateTracker mTracker;
    public static class StateTracker {
        public void setState(Object state) {
            throw new UnsupportedOperationException();
        }
    }
    public Preloads preloads;
    public static class Preloads {
        public java.util.Collection<Object> active;
    }
    public ListenerRegistry listenerRegistry;
    public ClientState clientState;
    public static class ClientState {
        public void logException(String tag, Throwable error) {
            throw new UnsupportedOperationException();
        }
        public ClientStore getStore() {
            throw new UnsupportedOperationException();
        }
    }
    public static class ClientStore {
        public ClientEntry getEntry() {
            throw new UnsupportedOperationException();
        }
    }
    public static class ClientEntry {
        public String text;
    }
}
