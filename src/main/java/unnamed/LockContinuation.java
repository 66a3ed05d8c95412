/*
 * Holds the suspended state of a call into LockCoordinator.lock: the resumed result, a label and
 * three saved slots. Resuming re-enters lock with this object as its continuation.
 */
package unnamed;

public final class LockContinuation<T> extends ContinuationBase {
    public Object result;
    public final LockCoordinator coordinator;
    public int label;
    public Object stateA;
    public Object stateB;
    public Object stateC;

    public LockContinuation(LockCoordinator lockCoordinator, ContinuationBase continuationBase) {
        super(continuationBase);
        this.coordinator = lockCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit; the lower bits of label stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.lock(null, this);
    }
}
