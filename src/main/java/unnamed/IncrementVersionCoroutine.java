/*
 * Coroutine body that increments a shared counter through a native call and returns the new value
 * as an Integer, without suspending. invoke makes a fresh instance bound to the same coordinator
 * and runs it with the unit value.
 */
package unnamed;

@ContinuationMetadata(c = "androidx.datastore.core.MultiProcessCoordinator$incrementAndGetVersion$$inlined$withLazyCounter$1", f = "MultiProcessCoordinator.android.kt", l = {}, m = "invokeSuspend")
public final class IncrementVersionCoroutine extends SuspendLambdaBase implements Combiner {
    public final ProcessCoordinator counterHolder;

    public IncrementVersionCoroutine(ProcessCoordinator coordinator, ResumeHandle completion) {
        super(2, completion);
        this.counterHolder = coordinator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncrementVersionCoroutine) create((ResumeHandle) obj2, (CoroutineScopeHandle) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object obj) {
        return new IncrementVersionCoroutine(this.counterHolder, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before the counter is touched.
        ResultChecks.throwIfFailure(obj);
        SharedCounter counter = (SharedCounter) this.counterHolder.lazyCounter.getValue();
        // The native bridge receives the counter's address, and its int result is boxed and
        // returned.
        int nativeIncrementAndGetCounterValue = SharedCounter.NATIVE_BRIDGE.nativeIncrementAndGetCounterValue(counter.address);
        return new Integer(nativeIncrementAndGetCounterValue);
    }
}
