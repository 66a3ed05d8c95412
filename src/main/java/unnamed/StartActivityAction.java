/*
 * Pending action that starts its intent for a result with request code 2 on the given activity
 * host. It does nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

public final class StartActivityAction extends PendingAction {
    public final Intent intent;
    public final ActivityHost activity;

    public StartActivityAction(Intent intent, ActivityHost activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, 2);
        }
    }
}
