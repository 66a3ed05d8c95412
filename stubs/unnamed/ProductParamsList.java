package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the copy of Guava's ImmutableList that Play Billing bundles (the list type of
 * BillingFlowParams' product details params), not rebuilt: an unmodifiable list of the elements
 * it was made from.
 */
public final class ProductParamsList<E> extends AbstractList<E> {
    private final ArrayList<E> elements;

    /**
     * Keeps null elements, unlike ImmutableList, which throws NullPointerException.
     */
    ProductParamsList(Collection<? extends E> elements) {
        this.elements = new ArrayList<>(elements);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
