package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable2, TaskRunner4), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ActivityHost {
    public InternalAdScheduler scheduler;
    public Callbacks callbacks;
    public static class Callbacks {
        public void dispatch() {
            throw new UnsupportedOperationException();
        }
    }
    public Dispatcher dispatcher;
    public static class Dispatcher {
        public void dispatch(Message message) {
            throw new UnsupportedOperationException();
        }
    }
    public Manager manager;
    public static class Manager {
        public void update() {
            throw new UnsupportedOperationException();
        }
    }
}
