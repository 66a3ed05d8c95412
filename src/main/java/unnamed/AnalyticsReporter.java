/*
 * Sends a one-off analytics report when the lifecycle trigger fires. It pairs an ad unit id and a
 * JSON config with a request id, all captured at construction. These are handed to the
 * process-wide reporter held in AppGlobals.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class AnalyticsReporter implements LifecycleListener {
    public final AdResponse extras;
    public final Context context;
    public final AppContextHolder settings;
    public final EventSource configBundle;

    public AnalyticsReporter(Context context, AppContextHolder appContextHolder, EventSource configBundle, AdResponse adResponse) {
        this.context = context;
        this.settings = appContextHolder;
        this.configBundle = configBundle;
        this.extras = adResponse;
    }

    /**
     * The config is read from the event source at trigger time, not at construction, so any
     * changes made to its JSONObject before the trigger are included in the serialized string.
     */
    @Override
    public final void onTriggered() {
        JSONObject config = this.configBundle.jsonConfig;
        AppGlobals globals = AppGlobals.instance;
        globals.reporter.report(this.context, this.settings.adUnitId, config.toString(), this.extras.requestId);
    }
}
