/*
 * Continuation for the suspend function runIfNeeded. It holds that function's saved locals and
 * resume state between suspensions.
 */
package unnamed;

@ContinuationMetadata(c = "androidx.datastore.core.RunOnce", f = "DataStoreImpl.kt", l = {544, 497}, m = "runIfNeeded")
public final class RunIfNeededContinuation extends SuspendContinuation {
    public OnceRunner self;
    public LockHandle mutex;
    public Object result;
    public int label;
    public final OnceRunner runOnce;

    public RunIfNeededContinuation(OnceRunner runner, SuspendContinuation continuation) {
        super(continuation);
        this.runOnce = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resumption, so runIfNeeded reuses this
        // continuation instead of starting fresh.
        this.label |= 0x80000000;
        return this.runOnce.runIfNeeded(this);
    }
}
