package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: MobileAdsInitializer, which schedules `new RunnableAction(12, this)` as an
 * R8 lambda-group runnable; files that mean libGDX's RunnableAction import it), not rebuilt:
 * only the members that code names. Those SDK code paths are not started by the stand-ins of
 * the public SDKs, so what does work throws UnsupportedOperationException.
 */
public class RunnableAction implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
