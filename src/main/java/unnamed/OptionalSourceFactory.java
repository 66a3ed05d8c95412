/*
 * Records only whether Options were supplied. It then returns an already completed future of a
 * PrefetchBundleFiller that carries that flag, and reports a fixed size of 36.
 */
package unnamed;

public final class OptionalSourceFactory implements BufferHolder {
    public final boolean hasSource;

    public OptionalSourceFactory(Options options) {
        hasSource = options != null;
    }

    @Override
    public final ListenableFuture getBuffer() {
        return FutureFactory.completed(new PrefetchBundleFiller(hasSource));
    }

    @Override
    public final int getSize() {
        return 36;
    }
}
