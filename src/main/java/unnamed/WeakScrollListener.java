/*
 * Forwards scroll-change events to a listener that is held only weakly, so registering on a view's
 * observer does not keep that listener reachable. Once the listener is collected, the next event
 * unregisters this forwarder from the observer of the view held in the inherited state reference.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakScrollListener extends ViewHolder implements ViewTreeObserver.OnScrollChangedListener {
    public final WeakReference<ViewTreeObserver.OnScrollChangedListener> listenerRef;

    public WeakScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        super(view);
        this.listenerRef = new WeakReference<>(listener);
    }

    public final void onScrollChanged() {
        ViewTreeObserver.OnScrollChangedListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onScrollChanged();
            return;
        }
        // The listener was collected, so unregister from the view's observer if it is still alive.
        View view = (View) ((WeakReference) this.state).get();
        ViewTreeObserver observer = view == null ? null : view.getViewTreeObserver();
        // A dead observer must not be used, so it is treated like a missing one and nothing is
        // removed.
        if (observer == null || !observer.isAlive()) {
            observer = null;
        }
        if (observer != null) {
            observer.removeOnScrollChangedListener(this);
        }
    }

    public final void attach(ViewTreeObserver observer) {
        // Registers on the observer passed in, while later removal goes through the view's current
        // observer.
        observer.addOnScrollChangedListener(this);
    }
}
