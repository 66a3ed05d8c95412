/*
 * Bundles an Android Context, an AppContextHolder and an EventTracker into one holder whose final
 * fields are set once by the constructor.
 */
package unnamed;

import android.content.Context;

public final class AppComponents {
    public final Context context;
    public final AppContextHolder preferences;
    public final EventTracker eventTracker;

    public AppComponents(Context context, AppContextHolder preferences, EventTracker eventTracker, ResultLoader statusReporter) {
        this.context = context;
        this.preferences = preferences;
        this.eventTracker = eventTracker;
    }
}
