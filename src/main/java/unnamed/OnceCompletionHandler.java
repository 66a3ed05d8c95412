/*
 * Wraps a CompletionCallback so that only the first completeExceptionally call reaches it, even
 * across threads. The memory offset of the guard field is looked up once through Unsafe when the
 * class loads. Later calls find the flag already set and return without effect.
 */
package unnamed;

// Invokes the callback at most once, guarded by a compare-and-swap on _invoked$volatile
public final class OnceCompletionHandler extends CompletionHandler {

    private volatile int _invoked$volatile;

    /**
     * The field name string must match the declared field, or class initialization fails.
     */
    public static final long invokedOffset;
    
    static {
        try {
            invokedOffset = UnsafeHolder.UNSAFE.objectFieldOffset
            (OnceCompletionHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable e) {
            // Rethrows the original Throwable unwrapped, so class loading fails with the real
            // cause.
            throw rethrow(e);
        }
    }

    public final CompletionCallback callback;

    public OnceCompletionHandler(CompletionCallback callback) {
        this.callback = callback;
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void completeExceptionally(Throwable error) {
        // Of several racing callers, only the one that moves the flag from 0 to 1 invokes the
        // callback.
        if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            callback.invoke(error);
        }
    }

    /**
     * The cast to the erased type parameter lets any Throwable, including a checked one, be thrown
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
