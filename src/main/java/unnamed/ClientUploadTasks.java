/*
 * Starts fetch and upload requests on two upload clients and tags each resulting future with a
 * numeric code in the logger. For uploads it maps the finished responses through a transformer
 * bound to this instance and the request. upload fans out to two clients and joins both futures
 * before transforming, while uploadSecondary uses only the secondary client. The policy provider
 * is asked on every upload, so the client it returns can change between calls.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ClientUploadTasks implements UploadApi {

    public final LoggingBridge logger;

    public final UploadClient primaryClient;

    public final UploadClient secondaryClient;

    public final ClientSupplier policyProvider;

    public final ExecutorService executor;

    public ClientUploadTasks(UploadClient uploadClient, UploadClient uploadClient2, ClientSupplier supplier, ExecutorService executorService, LoggingBridge logger) {
        this.primaryClient = uploadClient;
        this.secondaryClient = uploadClient2;
        this.policyProvider = supplier;
        this.logger = logger;
        this.executor = executorService;
    }

    @Override
    public final AsyncResult isSupported() {
        // Support is unconditional: the result is already completed with TRUE.
        return FutureUtil.forValue(Boolean.TRUE);
    }

    @Override
    public final AsyncResult fetchPrimary() {
        ListenableTask task = this.primaryClient.start();
        this.logger.logFuture(20302, task);
        return task;
    }

    @Override
    public final AsyncResult fetchSecondary() {
        ListenableTask task = this.secondaryClient.start();
        this.logger.logFuture(20304, task);
        return task;
    }

    @Override
    public final ListenableTask startTask() {
        // Runs DecodedTextCallable on the shared executor instead of on either client.
        ListenableTask task = FutureUtil.callAsync(DecodedTextCallable.INSTANCE, executor);
        this.logger.logFuture(20312, task);
        return task;
    }

    @Override
    public final AsyncResult upload(UploadRequest request, byte[] payload, byte[] secondaryPayload) {
        ListenableTask task = ((UploadClient) this.policyProvider.get()).send(payload);
        this.logger.logFuture(20307, task);
        ListenableTask secondaryTask = this.secondaryClient.send(secondaryPayload);
        this.logger.logFuture(20305, secondaryTask);
        // Both futures go into one JoinedFuture created with flag true, and the
        // ListResultTransformer runs on that joined result.
        AsyncResult[] tasks = {task, secondaryTask};
        return FutureUtil.transform(
            FutureWrapper.wrap(new JoinedFuture(
                    ListUtil.asList(tasks),
                    true)
            ),
            new ListResultTransformer(this, request), InlineExecutor.INSTANCE);
    }

    @Override
    public final AsyncResult uploadSecondary(UploadRequest request, byte[] payload) {
        ListenableTask task = this.secondaryClient.send(payload);
        this.logger.logFuture(20305, task);
        FutureWrapper wrap = FutureWrapper.wrap(task);
        return FutureUtil.transform(wrap, new ResponseTransformer(this, request), InlineExecutor.INSTANCE);
    }
}
