/*
 * Abstract hooks called when views are added, removed or reset.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallback {
    public abstract void onReset();

    public abstract void onViewAdded(View view);

    public abstract void onViewRemoved(View view);
}
