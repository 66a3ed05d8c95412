/*
 * Walks a GroupedMapView's backing map entry by entry and returns each entry wrapped by the view.
 * It remembers that entry's value collection so that remove can clear it and update the owner's
 * running total.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesIterator implements Iterator {
    public final Iterator entryIterator;
    public Collection currentValues;
    public final GroupedMapView view;

    public MapValuesIterator(GroupedMapView view) {
        this.view = view;
        this.entryIterator = view.backingMap.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entryIterator.next();
        this.currentValues = (Collection) entry.getValue();
        return this.view.wrapEntry(entry);
    }

    @Override
    public final void remove() {
        StateChecks.checkState("no calls to next() since the last call to remove()", this.currentValues != null);
        this.entryIterator.remove();
        // A three-value entry lowers totalSize by three. Resetting currentValues makes a second
        // remove without next fail the state check.
        int size = this.currentValues.size();
        GroupedMapView mapView = this.view;
        mapView.owner.totalSize -= size;
        this.currentValues.clear();
        this.currentValues = null;
    }
}
