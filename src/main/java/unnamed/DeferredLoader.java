/*
 * Passes a ready PreloadResult through as an already-completed future. On null input it submits a
 * LoadCall on the source's executor and maps the outcome with ResultMapping.DEFAULT on the calling
 * thread.
 */
package unnamed;

import j$.util.Objects;

public final class DeferredLoader implements AsyncTransform {
    public final PreloadSource source;

    public DeferredLoader(final PreloadSource source) {
        super();
        Objects.requireNonNull(source);
        this.source = source;
    }

    @Override
    public final PendingFuture process(final Object input) {
        final PreloadResult result = (PreloadResult) input;
        if (result != null) {
            return FutureOps.immediate(result);
        }
        final PreloadSource loader = this.source;
        loader.events.log(51);
        // The generation is captured at submission, so the LoadCall carries the value that was
        // current when the load started.
        final int generation = loader.generation;
        return FutureOps.transform(
                FutureWrapper.wrap(FutureOps.submit(new LoadCall(loader, generation), loader.executor)),
                ResultMapping.DEFAULT,
                SameThreadExecutor.INSTANCE);
    }
}
