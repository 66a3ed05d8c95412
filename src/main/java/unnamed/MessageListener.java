/*
 * Casts each event to an AdEventTarget and queues a DispatchTask tagged 8 for it on the shared
 * callback executor.
 */
package unnamed;

public final class MessageListener implements EventCallback {
    @Override
    public final void onEvent(Object obj) {
        AdEventTarget target = (AdEventTarget) obj;
        ExecutorHolder.callbackExecutor.execute(new DispatchTask(8, target));
    }
}
