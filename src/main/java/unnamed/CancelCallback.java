/*
 * Cancellation callback with two modes set by the constructor: for an AsyncMutex it clears the
 * lock's owner and unlocks it, and for a plain Permits it calls release. Both modes ignore the
 * three arguments and return UnitValue.INSTANCE.
 */
package unnamed;

public final class CancelCallback implements TriFunction {
    public final int mode;
    public final Permits owner;

    public CancelCallback(AsyncMutex lock, AsyncMutex.Waiter waiter) {
        this.mode = 0;
        this.owner = lock;
    }

    public CancelCallback(Permits owner) {
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
            {
                AsyncMutex lock = (AsyncMutex) this.owner;
                // The OWNER slot is cleared before unlock, so the lock is released with no owner
                // recorded.
                AsyncMutex.OWNER.set(lock, null);
                lock.unlock(null);
                return UnitValue.INSTANCE;
            }
            default:
                this.owner.release();
                return UnitValue.INSTANCE;
        }
    }
}
