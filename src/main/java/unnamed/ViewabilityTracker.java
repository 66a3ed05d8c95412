/*
 * A lazily created singleton that starts the tracking handler's periodic task when content becomes
 * visible and stops it when content is hidden.
 */
package unnamed;

import android.os.Handler;

public final class ViewabilityTracker implements TimerListener {
	public float level;
	public ViewabilitySession monitor;
	public SessionRegistry listener;

	public static ViewabilityTracker instance;

	public static ViewabilityTracker getInstance() {
		ViewabilityTracker tracker = instance;
		if (tracker == null) {
			tracker = new ViewabilityTracker();
			tracker.level = 0.0f;
			// The new instance starts at level 0 and is stored, so every later call returns the
			// same object.
			instance = tracker;
		}
		return tracker;
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		if (visible) {
			TrackingHandlerHolder.instance.getClass();
			TrackingHandlerHolder.start();
		} else {
			TrackingHandlerHolder.instance.getClass();
			Handler h = TrackingHandlerHolder.handler;
			// The null check makes repeated hide calls harmless. Clearing the handler afterwards
			// means the next hide does nothing.
			if (h != null) {
				h.removeCallbacks(TrackingHandlerHolder.tickTask);
				TrackingHandlerHolder.handler = null;
			}
		}
	}
}
