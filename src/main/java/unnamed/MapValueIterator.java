/*
 * Iterator adapter that yields the value of each Map.Entry from the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends MappingIterator {
    public MapValueIterator(Iterator it) {
        super(it);
    }

    @Override
    public final Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
