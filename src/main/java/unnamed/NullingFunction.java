/*
 * Singleton mapper that casts its argument to String, reads ListRegistry.entries, and returns null
 * for every input.
 */
package unnamed;

import java.util.List;

public final class NullingFunction implements Mapper {
    public static final NullingFunction INSTANCE = new NullingFunction();

    @Override
    public final Object apply(Object string) {
        final String value = (String) string;
        final List entries = ListRegistry.entries;
        return null;
    }
}
