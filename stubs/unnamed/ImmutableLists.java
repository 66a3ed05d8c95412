package unnamed;

import java.util.Collection;

/**
 * Stand-in for the factory of the ImmutableList copy Play Billing bundles (ImmutableList.copyOf),
 * not rebuilt.
 */
public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static <E> ProductParamsList<E> copyOf(Collection<? extends E> elements) {
        return new ProductParamsList<>(elements);
    }
}
