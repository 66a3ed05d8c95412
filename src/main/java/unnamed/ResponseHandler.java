/*
 * The kind value chooses how an input is processed. Kind 0 casts first to a PreloadTask and second
 * to a JsonResponseParser, may record a processing-done event, and returns the parse of the JSON
 * input. Any other kind converts the input Bundle to JSON and passes it, with the request's
 * extras, to a RequestLoader. The untyped fields are cast per kind, so mismatched objects fail
 * with ClassCastException in process.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements AsyncTransform {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResponseHandler(final Object first, final int kind, final Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final PendingFuture process(final Object input) throws JSONException {
        final int kind = this.kind;
        final Object first = this.first;
        final Object second = this.second;
        switch (kind) {
            default: {
                final Bundle bundle = (Bundle) input;
                final JSONObject json = AdServices.instance.jsonConverter.toJson(bundle);
                final Bundle extras = ((Request) second).extras;
                return ((RequestLoader) first).load(extras, json);
            }
            case 0: {
                final PreloadTask task = (PreloadTask) first;
                final JsonResponseParser parser = (JsonResponseParser) second;
                final JSONObject json = (JSONObject) input;
                final BooleanFlag flag = FeatureFlags.SCAR_PRELOADER_LOGGING;
                // The flag value is unboxed, so only a stored true turns on the event record;
                // parsing runs either way.
                if ((Boolean) ConfigHolder.instance.flagStore.get(flag)) {
                    final EventTracker tracker = task.eventTracker;
                    Diagnostics.recordEvent(AppGlobals.runtime, tracker, "scar-preloader-processing-done");
                }
                return parser.parse(json);
            }
        }
    }
}
