/*
 * Forwards lifecycle events to the listener set given to the Consumer base; each callback passes
 * forEachListener one action, and the event case wraps its RewardBucket with mode 5.
 */
package unnamed;

import java.util.Set;

public final class EventDispatcher2 extends Consumer implements LifecycleListener {
	@Override
	public final void onEvent(RewardBucket vo) {
		forEachListener(new ListenerAction(5, vo));
	}

	@Override
	public final void onStop() {
		forEachListener(StopCallbacks.STOP);
	}

	@Override
	public final synchronized void onReset() {
		forEachListener(ResetCallbacks.RESET);
	}

	public EventDispatcher2(Set set) {
		super(set);
	}
}
