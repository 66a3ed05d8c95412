/*
 * Shared stateless mapper that wraps a List input in a new FutureList. Input that is not a List
 * throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ListToResultFunction implements Mapper {
    public static final ListToResultFunction INSTANCE = new ListToResultFunction();

    @Override
    public final Object apply(Object value) {
        return new FutureList((List) value);
    }
}
