/*
 * One callback object implementing several interfaces. Its behaviour depends on kind and on the
 * two stored objects, first and second, which are cast at each use. Kind 3 chains futures for a
 * Throttle and fails a pending request on error. Kind 4 sends a result or an error to a remote
 * client by parcel. Kind 2 passes results to a CallbackStub. Kind 0 builds a ModuleBundle from two
 * providers. Other kinds, set through the general constructor, release or requeue a TaskQueue
 * entry.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class MultiCallback implements InstanceProvider, ResultCallback, DetachListener, CompletionCallback {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * The argument order here is second, kind, first, which differs from the other constructors.
     */
    public MultiCallback(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public void onSuccess(ResultWrapper result) {
        // A RemoteException is logged and swallowed, so the failure does not propagate to the
        // caller.
        try {
            ((CallbackStub) this.first).onResult(result.unwrap());
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
    }

    /**
     * Removes the registered listener held in first from the registry held in second.
     */
    @Override
    public void detach(DetachEvent event) {
        ((ListenerRegistry) this.second).listeners.remove((RegisteredListener) this.first);
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 3: {
                List futures = ((FutureList) value).futures;
                PendingRequest request = (PendingRequest) this.first;
                Throttle throttle = (Throttle) this.second;
                TaskExecutor executor = throttle.executor;
                // A null or empty list skips the chain and runs TaskRunner kind 17 on the executor
                // directly.
                if (futures != null && !futures.isEmpty()) {
                    ResultFuture chain = CompletedFuture.EMPTY;
                    for (ResultFuture future : (List<ResultFuture>) futures) {
                        // The chain starts from CompletedFuture.EMPTY. Each future is appended
                        // after the previous step, with any throwable from that step first handed
                        // to RecoveryFunction, so the futures are processed one after another in
                        // list order.
                        chain = FutureChains.transform(FutureChains.catching(chain, Throwable.class, new RecoveryFunction(1, request), executor), new FailsafeFunction(throttle, request, future), executor);
                    }
                    // Once the whole chain completes, the PairTask runs on the same executor.
                    PairTask completion = new PairTask(throttle, request, 8, false);
                    chain.addListener(new TaskRunner4(chain, 0, completion), executor);
                } else {
                    executor.execute(new TaskRunner(17, request));
                }
                return;
            }
            case 4: {
                String message = (String) value;
                try {
                    RemoteProxy proxy = (ClientProxy) this.second;
                    ResultInfo info = (ResultInfo) this.first;
                    Parcel parcel = proxy.obtainParcel();
                    // The message is written before the parcelable, and the parcel is sent with
                    // code 1. The failure path sends with code 2.
                    parcel.writeString(message);
                    ParcelWriter.writeParcelable(parcel, info);
                    proxy.send(parcel, 1);
                } catch (RemoteException e) {
                    Logger2.warn("Service can't call client", e);
                }
                return;
            }
            default: {
                TaskQueue queue = (TaskQueue) this.second;
                // The method locks the queue, clears current, puts first back at the head of
                // pending, and restarts only when state is 1. The failure path below only clears
                // current.
                synchronized (queue) {
                    queue.current = null;
                    queue.pending.addFirst((QueuedTask) this.first);
                    if (queue.state == 1) {
                        queue.startNext();
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object get() {
        // The first provider supplies the ContextModule, and the second supplies the ConfigModule.
        ContextModule contextModule = (ContextModule) ((InstanceProvider) this.first).get();
        ConfigModule configModule = (ConfigModule) ((InstanceProvider) this.second).get();
        return new ModuleBundle(contextModule, configModule);
    }

    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            // The request is failed first. TaskRunnable7 kind 8 is then run on the default
            // executor, and it clears the Throttle's busy flag.
            case 3: {
                ((PendingRequest) this.first).fail(error);
                Throttle throttle = (Throttle) this.second;
                SharedExecutors.DEFAULT.execute(new TaskRunnable7(8, throttle));
                return;
            }
            case 4:
                try {
                    RemoteProxy proxy = (ClientProxy) this.second;
                    ParcelableValue errorValue = MessageFactory.fromThrowable(error);
                    // The error's own message is used when it is non-empty. Otherwise the message
                    // comes from the value built by MessageFactory.
                    String message = TextChecks.isNullOrEmpty(error.getMessage()) ? errorValue.message : error.getMessage();
                    RemoteError remoteError = new RemoteError(message, errorValue.code);
                    Parcel parcel = proxy.obtainParcel();
                    ParcelWriter.writeParcelable(parcel, remoteError);
                    proxy.send(parcel, 2);
                } catch (RemoteException e) {
                    Logger2.warn("Service can't call client", e);
                }
                return;
            default: {
                TaskQueue queue = (TaskQueue) this.second;
                synchronized (queue) {
                    queue.current = null;
                    return;
                }
            }
        }
    }

    /**
     * Sets kind 2, with callbackStub as first and responseListener as second.
     */
    public MultiCallback(kk3 kk3Var, CallbackStub callbackStub, ResponseListener responseListener) {
        this.kind = 2;
        this.first = callbackStub;
        this.second = responseListener;
    }

    /**
     * Sets kind 4, with the client proxy as second and the result info as first.
     */
    public MultiCallback(RemoteService service, ClientProxy clientProxy, ResultInfo resultInfo) {
        this.kind = 4;
        this.second = clientProxy;
        this.first = resultInfo;
    }

    /**
     * Sets kind 0, so get() builds a ModuleBundle from the two providers.
     */
    public MultiCallback(InstanceProvider firstProvider, InstanceProvider secondProvider) {
        this.kind = 0;
        this.first = firstProvider;
        this.second = secondProvider;
    }
}
