/*
 * Turns the JSON payload into a view-hierarchy string on a background thread. That string is then
 * sent to every registered web-view session whose identifier is in this request's set. The
 * sessions are read from the SessionRegistry singleton, and each bridge's state field limits
 * delivery. The base class is then given the same string.
 */
package unnamed;

import android.webkit.WebView;

import j$.util.DesugarCollections;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewUpdateTask extends CachedJsonRequest {
	@Override
	public final void deliver(String hierarchy) {
		publishHierarchy(hierarchy);
		super.deliver(hierarchy);
	}

	public final void publishHierarchy(String hierarchy) {
		SessionRegistry registry = SessionRegistry.instance;
		if (registry != null) {
			// Iterates a read-only view of the sessions, so the loop cannot change the registry's
			// collection.
			Iterator iterator = DesugarCollections.unmodifiableCollection(registry.sessions).iterator();

			while (iterator.hasNext()) {
				TrackedSession session = (TrackedSession) iterator.next();
				if (this.identifiers.contains(session.identifier)) {
					WebViewBridge bridge = session.bridge;
					// A bridge is updated only if this request is not older than the bridge's last
					// update and its state is not already 3. Setting state to 3 before the call
					// stops the same bridge from receiving the hierarchy twice.
					if (this.timestamp >= bridge.updatedAt && bridge.state != 3) {
						bridge.state = 3;
						WebView view = bridge.getWebView();
						Object[] args = new Object[]{hierarchy, bridge.sessionId};
						JsBridge.INSTANCE.invoke(view, "setNativeViewHierarchy", args);
					}
				}
			}
		}
	}

	@Override
	public final Object doInBackground(Object[] params) {
		return this.payload.toString();
	}

	@Override
	public final void onPostExecute(Object result) {
		String hierarchy = (String) result;
		publishHierarchy(hierarchy);
		// Calls the base deliver directly, because this class's deliver override would publish the
		// hierarchy a second time.
		super.deliver(hierarchy);
	}

	public ViewUpdateTask(TaskContext context, HashSet identifiers, JSONObject payload, long timestamp) {
		super(context, identifiers, payload, timestamp);
	}
}
