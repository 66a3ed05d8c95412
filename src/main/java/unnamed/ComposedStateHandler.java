/*
 * Routes events and lifecycle callbacks by the source's current state, firing a primary action, a
 * secondary action and a consumer dispatch, each at most once per handler. Three atomic flags hold
 * that one-shot state. The primary action's flag is shared by onEvent, onPause and onResume, so
 * whichever path wins the compareAndSet runs the action and the others skip it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ComposedStateHandler implements LifecycleListener, EventListener, ActionListener {
    public final EventSource source;
    public final PrimaryAction primaryAction;
    public final EventDispatcher consumer;
    public final SecondaryAction secondaryAction;
    public final AtomicBoolean startFired = new AtomicBoolean();
    public final AtomicBoolean dispatchFired = new AtomicBoolean();
    public final AtomicBoolean finishFired = new AtomicBoolean();

    public ComposedStateHandler(
            EventSource source,
            PrimaryAction primaryAction,
            EventDispatcher consumer,
            SecondaryAction secondaryAction) {
        this.source = source;
        this.primaryAction = primaryAction;
        this.consumer = consumer;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final void onEvent(Event e) {
        int state = source.state;
        // Only active events act: state 1 starts the primary action and state 4 runs the secondary
        // one.
        if (state == 1) {
            if (e.active && startFired.compareAndSet(false, true)) {
                primaryAction.execute();
            }
        } else if (state == 4) {
            if (e.active && finishFired.compareAndSet(false, true)) {
                secondaryAction.execute();
            }
        }
        // Runs whatever the state, under the consumer's lock.
        if (e.active && dispatchFired.compareAndSet(false, true)) {
            Consumer consumer = this.consumer;
            synchronized (consumer) {
                consumer.dispatch(ConsumerFlags.FLAG_DISPATCH);
                return;
            }
        }
    }

    @Override public final void onDestroy() {

    }
    @Override public final synchronized void onPause() {
        int state = source.state;
        // State 1 is left to onEvent, and state 4 to onEvent and onResume.
        if ((state == 1) || (state == 4)) {
            return;
        }
        if (startFired.compareAndSet(false, true)) {
            primaryAction.execute();
        }
    }

    @Override public final void onResume() {
        if (source.state == 4 && startFired.compareAndSet(false, true)) {
            primaryAction.execute();
        }
    }
}
