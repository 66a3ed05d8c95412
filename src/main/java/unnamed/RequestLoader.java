/*
 * Issues a request for a query string. fetch builds a Request whose callback is a Callback3 of
 * kind 10 holding the query, then passes it to load with code 0 and returns the resulting
 * ResponseFuture.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class RequestLoader extends BaseLoader {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Pair.create(new Tag(24, (byte) 0), ParamSet.of(null));
    }

    public RequestLoader(Context context, ServiceApi api, ServiceApi.Options options, BaseLoader.Builder builder) {
        super(context, api, options, builder);
    }

    public final ResponseFuture fetch(final String query) {
        Request.Builder builder = Request.builder();
        builder.callback = new Callback3(10, query);
        return load(0, builder.build());
    }
}
