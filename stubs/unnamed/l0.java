package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: LoggedTask), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public abstract class l0 {
    public l0(int a0) {
    }
    public abstract void e();
    public tl0 g() {
        throw new UnsupportedOperationException();
    }
}
