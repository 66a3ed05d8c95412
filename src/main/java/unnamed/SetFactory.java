/*
 * Factory that fetches a fresh set from the ProviderSet on each get() and wraps it, choosing the
 * wrapper by the type fixed at construction.
 */
package unnamed;

import java.util.Set;

public final class SetFactory implements Factory {
    public final int type;
    public final ProviderSet delegate;

    public SetFactory(ProviderSet delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
	public final Object get() {
        switch (type) {
            case 0: {
                Set set = delegate.get();
                return new DefaultEventSet(set);
            }
            // Any type but 0, negatives included, yields a SecondaryEventSet.
            default: {
                Set set = delegate.get();
                return new SecondaryEventSet(set);
            }
        }
    }
}
