/*
 * Sorted array map whose overflow and descending maps start empty. validate on a mutable map that
 * holds any array or overflow entry calls computeMessageContext on that entry's key and then
 * throws. Empty or immutable maps go on to super.validate.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MapHolder extends SortedArrayMap {
    public MapHolder() {
        descendingMap = overflowMap = Collections.emptyMap();
    }

    @Override
    public final void validate() {
        if (!immutable) {
            if (arraySize > 0) {
                ((ExtensionDescriptor) entryAt(0).key).computeMessageContext();
                throw null;
            }
            Iterator iterator = overflowEntrySet().iterator();
            if (iterator.hasNext()) {
                ((ExtensionDescriptor) ((Map.Entry) iterator.next()).getKey()).computeMessageContext();
                throw null;
            }
        }
        super.validate();
    }
}
