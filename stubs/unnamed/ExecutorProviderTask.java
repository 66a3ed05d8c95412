package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (the runnable that
 * ExecutorProvider's SDK code hands to its executor; the tree's ExecutorTask is another SDK
 * class), not rebuilt: only its constructor. That SDK path is not started by the stand-ins of the
 * public SDKs, so running it throws UnsupportedOperationException.
 */
public class ExecutorProviderTask implements Runnable {
    public ExecutorProviderTask(ExecutorProvider provider, android.content.Context context, Object appContextHolder) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
