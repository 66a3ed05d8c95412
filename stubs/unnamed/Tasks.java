package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunner4), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class Tasks {
    public static <R> R await(TaskFuture a0) throws java.util.concurrent.ExecutionException, InterruptedException {
        throw new UnsupportedOperationException();
    }
    public static <R> R wrap(Payload a0) {
        throw new UnsupportedOperationException();
    }
    public void remove(LoggedTask a0) {
        throw new UnsupportedOperationException();
    }
}
