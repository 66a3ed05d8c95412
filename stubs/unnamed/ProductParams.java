package unnamed;

import java.util.Collections;

/**
 * Stand-in for the factory of the ImmutableList copy Play Billing bundles (ImmutableList.of), not
 * rebuilt.
 */
public final class ProductParams {
    private ProductParams() {
    }

    /**
     * Accepts null, unlike ImmutableList.of, which throws NullPointerException.
     */
    public static <E> ProductParamsList<E> listOf(E element) {
        return new ProductParamsList<>(Collections.singletonList(element));
    }
}
