/*
 * Adapts the Android ad-services topics manager. The constructor gets the manager as a system
 * service, and the two overrides convert requests to platform types and responses from them
 * through mappers.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.content.Context;

public final class TopicsProvider extends TopicsBase {
    public TopicsProvider(Context context) {
        super(AssetChecker2.toManager(context.getSystemService(RolloutParameterAdapter.getTopicsManagerClass())));
    }

    @Override
    public final GetTopicsRequest toPlatformRequest(GetTopicsRequest2 getTopicsRequest2) {
        // Calling getClass() throws on a null request before any mapping happens.
        getTopicsRequest2.getClass();
        return RequestMapper.map(getTopicsRequest2);
    }

    @Override
    public final TopicsResultData fromPlatformResponse(GetTopicsResponse getTopicsResponse) {
        getTopicsResponse.getClass();
        return ResponseMapper.map(getTopicsResponse);
    }
}
