/*
 * Tells whether any installed activity can handle a given intent, by asking the package manager
 * reached through the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

public final class ActivityResolutionChecker {
    public final Context context;

    public ActivityResolutionChecker(Context ctx) {
        Checks.notNull(ctx, "Context can not be null");
        this.context = ctx;
    }

    public final boolean canResolve(Intent intent) {
        Checks.notNull(intent, "Intent can not be null");
        PackageManager pm = context.getPackageManager();
        // Flags of 0 add no filtering; an empty list means no installed activity matches the
        // intent.
        List list = pm.queryIntentActivities(intent, 0);
        return !list.isEmpty();
    }
}
