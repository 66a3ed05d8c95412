package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: InterstitialLoadCallback), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class TimingReporter {
    public void report(ParcelableValue a0) {
        throw new UnsupportedOperationException();
    }
    public BaseRemoteProxy primaryProxy;
    public java.util.concurrent.atomic.AtomicReference<Object> pendingEntry;
    public BaseRemoteProxy secondaryProxy;
    public String errorMessage;
    public <R> R report() {
        throw new UnsupportedOperationException();
    }
}
