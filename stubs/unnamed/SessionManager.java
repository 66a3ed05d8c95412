package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable2, LevelAction), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class SessionManager {
    public Channel channel;
    public static class Channel {
        public Transport transport;
    }
    public static class Transport {
        public void send(Object message) {
            throw new UnsupportedOperationException();
        }
    }
    public Loader loader;
    public static class Loader {
        public Callback callback;
        public static class Callback {
            public void onFailure(Object message) {
                throw new UnsupportedOperationException();
            }
        }
    }
    public void onResult(ConnectionOutcome a0) {
        throw new UnsupportedOperationException();
    }
}
