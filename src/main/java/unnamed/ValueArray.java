/*
 * Array of values that can stand for a single value. getValue works only when exactly one element
 * is held. Equality and hash code come from the element list, so arrays with equal elements in the
 * same order compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueArray extends ValueBase implements Iterable {
    public final ArrayList items = new ArrayList();

    @Override
    public final String getValue() {
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        // A single element yields that element's own value.
        if (size == 1) {
            return ((ValueBase) arrayList.get(0)).getValue();
        }
        // 37 is the length of the fixed message text; the size's digit count is added. Size 3
        // gives capacity 38.
        int length = String.valueOf(size).length();
        ActorAlignY.fail(StringBuilders.build(size, "Array must have size 1, but has size ", new StringBuilder(length + 37)));
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares element lists, so element order matters.
        return obj instanceof ValueArray && ((ValueArray) obj).items.equals(this.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
