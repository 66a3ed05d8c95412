package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ScheduledJobState), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class x23 implements Runnable {
    public x23(ScheduledJobState a0, int a1, l17 a2) {
    }
    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
