package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable9), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class NativeAdLoader {
    public NetworkConfig networkConfig;
    public NativeAdInfo adInfo;
    public Supplier dataSupplier;
    public Supplier infoSupplier;
    public Supplier templateSupplier;
    public Supplier contractSupplier;
    public Supplier eventSupplier;

    public interface Supplier {
        Object get();
    }

    public void ensureLoaded() {
        throw new UnsupportedOperationException();
    }

    public void setSource(String source, boolean clickable) {
        throw new UnsupportedOperationException();
    }
}
