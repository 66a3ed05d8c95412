/*
 * Walks a HybridMap's entries, first the array-held ones by position, then those in its overflow
 * map, and can remove the entry returned last. index holds the last position handed out, starting
 * at -1, and keeps counting past the array once the map iterator takes over.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class HybridMapIterator implements Iterator {
    public final HybridMap owner;
    public int index;
    public Iterator mapIterator; // nullable, lazily initialized
    public boolean canRemove;

    public HybridMapIterator(HybridMap parent) {
        this.owner = parent;
        this.index = -1;
    }

    public final Iterator getMapIterator() {
        Iterator it = mapIterator;
        if (it == null) {
            Set<Map.Entry> entries = owner.overflowMap.entrySet();
            it = entries.iterator();
            mapIterator = it;
        }
        return it;
    }

    @Override
    public final boolean hasNext() {
        int nextIndex = index + 1;
        // Checking isEmpty first avoids creating the map iterator when the overflow map holds
        // nothing.
        return nextIndex < owner.arrayCount || (!owner.overflowMap.isEmpty() && getMapIterator().hasNext());
    }

    @Override
    public final Object next() {
        canRemove = true;
        int nextIndex = index + 1;
        index = nextIndex;

        // A position below arrayCount is an array slot; anything beyond it is served by the map
        // iterator.
        if (nextIndex < owner.arrayCount) {
            return (HybridMapEntry) owner.arrayEntries[nextIndex];
        }

        return (Map.Entry) getMapIterator().next();
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            ActorAlignY.reportIllegalState("remove() was called before next()");
        } else {
            // Clearing the flag allows only one remove per call to next().
            canRemove = false;
            owner.checkMutable();
            int idx = index;
            if (idx < owner.arrayCount) {
                // Stepping index back by one makes the next call to next() look at the removed
                // position again instead of moving past it.
                index = idx - 1;
                owner.removeArrayEntryAt(idx);
            } else {
                getMapIterator().remove();
            }
        }
    }
}
