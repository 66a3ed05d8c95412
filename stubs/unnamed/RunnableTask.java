package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ExecutorTask), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class RunnableTask implements Runnable {
    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
    public RunnableTask(Runnable a0, int a1, Listener a2) {
    }
}
