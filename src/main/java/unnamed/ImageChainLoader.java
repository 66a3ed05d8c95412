/*
 * Loads a request through a chain of futures, all run on one task scheduler. The first cache layer
 * is tried, its result is mapped by ChainFunctions.resultMapper, and the output goes through the
 * caller's transform. A ChainException anywhere in that chain hands control to a ChainedTaskMapper
 * holding the fallback cache, the request and the transform. When UrlUtils.matches accepts the
 * URL, the first layer is skipped by starting from an already-failed future.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class ImageChainLoader {
    public final TaskScheduler executor;

    public final FetchSource fetcher;

    public final LazyValue cache;

    public ImageChainLoader(TaskScheduler executor, FetchSource fetcher, LazyValue cache) {
        this.executor = executor;
        this.fetcher = fetcher;
        this.cache = cache;
    }

    public ChainedFuture loadWithFallback(Request request, CacheLayer initialCache, CacheLayer fallbackCache, AsyncTransform transform) {
            String url = request.url;
            UrlUtils urlUtils = AppServices.instance.urlUtils;
            // A matching URL skips initialCache.fetch and starts from a failed ChainException(1),
            // so the fallback runs directly.
            boolean matches = UrlUtils.matches(url);
            TaskScheduler executor = this.executor;
            // The outer catch covers the first fetch, the result mapping and the transform
            // together.
            return FutureUtils.catching(
                    FutureUtils.transform(
                            FutureUtils.transform(
                                    ChainedFuture.from(
                                                    matches ? FutureUtils.immediateFailed(new ChainException(1)) : FutureUtils.catching(
                                                            initialCache.fetch(request),
                                                            ExecutionException.class,
                                                            ExecutionExceptionMapper.instance,
                                                            executor
                                                    )
                                            ),
                                    ChainFunctions.resultMapper,
                                    executor
                            ),
                            transform,
                            executor
                    ),
                    ChainException.class,
                    new ChainedTaskMapper(this, fallbackCache, request, transform),
                    executor
            );
    }
}
