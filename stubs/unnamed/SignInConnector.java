package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchTask2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class SignInConnector {
    public SessionManager sessionManager;
    public static class SessionManager {
        public void onResult(ConnectionOutcome a0) {
            throw new UnsupportedOperationException();
        }
    }
}
