package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable4), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ProgressReport implements Runnable {
    public ProgressReport(PreloadTask a0, String a1, String a2, long a3, long a4, long a5, long a6, long a7, boolean a8, int a9, int a10) {
    }
    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
