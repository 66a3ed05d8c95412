/*
 * Holds the suspended state of ProduceFunctions.awaitClose: the resume result, label, channel and
 * owner. invokeSuspend records the result, sets label's top bit, then re-enters awaitClose passing
 * this continuation.
 */
package unnamed;

@DebugInfo(c = "kotlinx.coroutines.channels.ProduceKt", f = "Produce.kt", l = 302, m = "awaitClose")
public final class AwaitCloseContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public BoundedList channel;
    public ChannelSupport.ChannelOwner owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 1 << 31;
        return ProduceFunctions.awaitClose(null, null, this);
    }

    public AwaitCloseContinuation(SuspendContinuation completion) {
        super(completion);
    }
}
