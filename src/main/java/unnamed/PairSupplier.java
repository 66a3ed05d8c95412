/*
 * Factory that combines the values of two providers into one object, with the result type chosen
 * by the kind fixed at construction.
 */
package unnamed;

public final class PairSupplier implements Factory {

    // selects which object create() builds
    public final int kind;

    public final Provider2 first;
    public final Provider2 second;

    public PairSupplier(Provider2 first, Provider2 second, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object create() {
        // Kind 0 builds a Pair7 from first and second, and every other kind builds a
        // LoggingBridge; both providers are queried on every call.
        switch (this.kind) {
            case 0: {
                return new Pair7((MobileAdsInitializer) this.first.get(), (Pair4) this.second.get());
            }
            default: {
                return new LoggingBridge((Pair3) this.first.get(), (LogSink2) this.second.get());
            }
        }
    }
}
