package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable8), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ConsentServiceClient {
    public String fetchAppInstanceId(AppInfo a0) throws android.os.RemoteException {
        throw new UnsupportedOperationException();
    }
    public void sendConsentSettings(Object a0) throws android.os.RemoteException {
        throw new UnsupportedOperationException();
    }
}
