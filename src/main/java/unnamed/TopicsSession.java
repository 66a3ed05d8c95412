/*
 * Backs the base class with the context's TopicsManager and converts each request to the platform
 * type; a null request throws NullPointerException.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;

public final class TopicsSession extends TopicsBase {
	public TopicsSession(Context context) {
		super(TopicsManager.get(context));
	}

	@Override
	public final GetTopicsRequest buildRequest(GetTopicsRequest2 request) {
		request.getClass();
		return RequestMapper.toPlatformRequest(request);
	}
}
