package unnamed;

/**
 * Adds no behaviour beyond the base adapter.
 */
public final class DelegatingAdapter extends AdapterBase implements AdapterContract {
    public DelegatingAdapter(AdapterSource adapterSource) {
        super(adapterSource);
    }
}
