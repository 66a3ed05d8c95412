/*
 * Returns the given future as a FutureWrapper, unchanged if it already is one, else wrapped in a
 * ForwardingFutureWrapper.
 */
package unnamed;

public class FutureWrapper extends FutureWrapperBase {
    public static FutureWrapper wrap(ListenableFuture listenableFuture) {
        if (!(listenableFuture instanceof FutureWrapper)) {
            return new ForwardingFutureWrapper(listenableFuture);
        }
        return (FutureWrapper) listenableFuture;
    }
}
