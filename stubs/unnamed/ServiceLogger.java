package unnamed;

import android.database.sqlite.SQLiteException;

import android.os.RemoteException;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable8), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ServiceLogger {
    public void log(String message) {
        throw new UnsupportedOperationException();
    }
    public DebugLog debug;
    public ErrorsLog errors;
    public static class ErrorsLog {
        public void log(String message) {
            throw new UnsupportedOperationException();
        }
        public void logException(Exception e, String message) {
            throw new UnsupportedOperationException();
        }
    }
    public DebugLog errorChannel;
    public DebugLog debugChannel;
    public ErrorLog errorLog;
    public static class ErrorLog {
        public void logValue(SQLiteException a0, String a1) {
            throw new UnsupportedOperationException();
        }
        public void log(String a0) {
            throw new UnsupportedOperationException();
        }
        public void logError(RemoteException a0, String a1) {
            throw new UnsupportedOperationException();
        }
    }
    public DebugLog infoLog;
    public DebugLog debugLog;
    public static class DebugLog {
        public void log(String a0) {
            throw new UnsupportedOperationException();
        }
    }
    public Warning warning;
    public static class Warning {
        public void log(String message) {
            throw new UnsupportedOperationException();
        }
    }
}
