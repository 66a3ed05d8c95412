package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunner), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ClearcutConnection {
    public boolean connected;
    public Service service;
    public static class Service {
        public void setEvent(Object a0) {
            throw new UnsupportedOperationException();
        }
        public void setEventFlags(int a0) {
            throw new UnsupportedOperationException();
        }
        public void setEventCode(Object a0) {
            throw new UnsupportedOperationException();
        }
        public void log() {
            throw new UnsupportedOperationException();
        }
        public void flush() {
            throw new UnsupportedOperationException();
        }
    }
}
