/*
 * Continuation that stores its resumed value in result, sets the top bit of labelState, and
 * re-enters the owning runner's runStep with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public ScopeHandle parentContext;
    public final SuspendTaskRunner owner;
    public Object result;
    public long stateIndex;
    public int labelState;

    public SuspendingContinuation(SuspendTaskRunner runner, ContinuationBase completion) {
        super(completion);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        SuspendTaskRunner runner = this.owner;
        return runner.runStep(this);
    }
}
