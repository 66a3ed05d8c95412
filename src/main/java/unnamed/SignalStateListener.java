/*
 * Turns overlay lifecycle callbacks into events on an EventSink. onShown sends a ShownEvent on
 * every call. The two dismiss callbacks share the dismissNotified flag, so together they send a
 * single DismissEvent. The other lifecycle callbacks are ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SignalStateListener implements OverlayListener {
    public final AtomicBoolean dismissedWithCode = new AtomicBoolean(false);
    public final AtomicBoolean dismissNotified = new AtomicBoolean(false);
    public final EventSink sink;

    public SignalStateListener(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public final void onDismissed() {
        AtomicBoolean dismissNotified = this.dismissNotified;
        // Only the first dismiss of either kind sends. Later dismisses find the flag already set
        // and return.
        if (!dismissNotified.get()) {
            dismissNotified.set(true);
            sink.send(DismissEvent.INSTANCE);
        }
    }

    @Override
    public final void onCreated() {}

    @Override
    public final void onStarted() {}

    @Override
    public final void onResumed() {}

    @Override
    public final void onDismissedWithCode(int code) {
        // Set before the flag check, so a coded dismiss is recorded even when a plain dismiss
        // already sent the event.
        dismissedWithCode.set(true);
        AtomicBoolean dismissNotified = this.dismissNotified;
        if (!dismissNotified.get()) {
            dismissNotified.set(true);
            sink.send(DismissEvent.INSTANCE);
        }
    }

    @Override
    public final void onPaused() {}

    @Override
    public final void onStopped() {}

    @Override
    public final void onDestroyed() {}

    @Override
    public final void onUserLeft() {}

    @Override
    public final void onShown() {
        sink.send(ShownEvent.INSTANCE);
    }

    @Override
    public final void onBackPressed() {}
}
