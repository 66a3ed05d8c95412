/*
 * Lookahead iterator over the first set that yields only elements also contained in the second
 * set, in the first set's iteration order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class FilteringIterator extends LookaheadIterator {
    public final Set allowed;
    public final Iterator source;

    public FilteringIterator(IntersectionView view, Set set, Set set2) {
        Set set3 = set2;
        this.allowed = set3;
        this.source = set.iterator();
    }

    @Override
    public final Object computeNext() {
        // Skips non-matching elements until one is found; computeNext returns at most one element
        // per call.
        while (this.source.hasNext()) {
            Object next = this.source.next();
            if (this.allowed.contains(next)) {
                return next;
            }
        }
        // 3 marks the iterator as exhausted
        this.state = 3;
        return null;
    }
}
