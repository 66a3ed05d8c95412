/*
 * Wraps a set as a Consumer and, on request, dispatches the default event action to it.
 */
package unnamed;

import java.util.Set;

public final class DefaultEventSet extends Consumer {
    public DefaultEventSet(Set set) {
        super(set);
    }

    public final void dispatchDefault() {
        super.dispatch(EventActions.DEFAULT);
    }
}
