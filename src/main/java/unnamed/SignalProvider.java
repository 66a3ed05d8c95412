/*
 * Supplies a buffer future built from SignalSource.INSTANCE: the source, listed twice, feeds a
 * MetadataList whose task is a CombinedTask over a TaskRunnable and the shared ExecutorHolder
 * executor. getSize reports a fixed 47.
 */
package unnamed;

public final class SignalProvider implements BufferHolder {
    @Override
    public final ListenableFuture getBuffer() {
        SignalSource source = SignalSource.INSTANCE;
        SignalSource sameSource = source;
        BooleanFlag flag = FeatureFlags.signalFlag;
        ((Boolean) ConfigHolder5.instance.flags.get(flag)).booleanValue();
        // The same SignalSource instance is listed twice as the inputs that the combined list
        // waits on.
        FutureList futures = FutureLists.listOf(new ListenableFuture[]{source, sameSource});
        TaskRunnable taskrunnable = new TaskRunnable(source);
        InitializableComponent2 initializablecomponent2 = ExecutorHolder.executor;
        MetadataList metadatalist = new MetadataList(futures, true, false);
        // The task is assigned before init() so it is already in place when the list starts.
        metadatalist.task = new CombinedTask(metadatalist, taskrunnable, initializablecomponent2);
        metadatalist.init();
        return metadatalist;
    }

    @Override
    public final int getSize() {
        return 47;
    }
}
