/*
 * One Runnable type that covers five deferred actions, chosen by kind. Each case casts the target
 * and argument to the types it needs and makes a single call. Kind 0 adds a listener on
 * DirectExecutor.INSTANCE, kind 1 dispatches a video command map, kind 2 hands a request to a
 * responder, and kind 3 wraps event data in a KindedTask of kind 7. Any other kind passes an
 * AudioRouting change on.
 */
package unnamed;

import android.media.AudioRouting;

import java.util.HashMap;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = kind;
        Object arg = argument;
        Object target = this.target;

        // A target or argument of the wrong type for its kind throws ClassCastException when run,
        // not when constructed.
        switch (type) {
            case 0:
                ListenableTask feedback = (ListenableTask) target;
                feedback.addListener((TaskListener) arg, DirectExecutor.INSTANCE);
                return;

            case 1:
                VideoCommandPublisher scheduler = (VideoCommandPublisher) target;
                HashMap params = (HashMap) arg;
                scheduler.bridge.dispatch("pubVideoCmd", params);
                return;

            case 2:
                RequestHandler handler = (RequestHandler) target;
                PendingRequest request = (PendingRequest) arg;
                handler.dispatcher.responder.respond(request);
                return;

            case 3:
                EventAdapter adapter = (EventAdapter) target;
                EventConsumer consumer = adapter.bridge.consumer;
                EventData data = (EventData) arg;
                KindedTask ev = new KindedTask(7, data);
                consumer.accept(ev);
                return;

            default:
                AudioRoutingHandler mgr = (AudioRoutingHandler) target;
                AudioRouting routing = (AudioRouting) arg;
                mgr.onRoutingChanged(routing);
                return;
        }
    }
}
