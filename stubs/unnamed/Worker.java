package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable7), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class Worker {
    public Scheduler scheduler;
    public static class Scheduler {
        public <R> R submit(Call a0) {
            throw new UnsupportedOperationException();
        }
    }
    public Reporter reporter;
    public static class Reporter {
        public void track(int code, Object future) {
            throw new UnsupportedOperationException();
        }
    }
    public Object pendingTask;
}
