package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class GuardedTask {
    public Lock lock;
    public static class Lock {
    }
    public boolean running;
    public static class Running {
    }
    public void execute() {
        throw new UnsupportedOperationException();
    }
    public TaskErrorReporter errorReporter;
    public static class TaskErrorReporter {
        public void report(int code, long value, Exception e) {
            throw new UnsupportedOperationException();
        }
    }
    public static class ErrorReporter {
    }
}
