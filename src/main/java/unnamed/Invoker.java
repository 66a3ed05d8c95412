package unnamed;

/**
 * The input is cast to ErrorCodeException2, so other types fail, but it is not otherwise used. The
 * result is the future from the provider's BatchHandler processing the stored request.
 */
public final class Invoker implements AsyncFunction {
    public final RequestHandler provider;
    public final Request key;

    public Invoker(RequestHandler provider, Request key) {
        this.provider = provider;
        this.key = key;
    }

    @Override
    public final ListenableFuture toTask(Object obj) {
        final ErrorCodeException2 errorCodeException2 = (ErrorCodeException2) obj;
        return ((BatchHandler) provider.get()).process(key);
    }
}
