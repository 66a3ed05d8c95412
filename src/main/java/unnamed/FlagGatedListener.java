/*
 * BooleanListener that forwards each change to a ToggleHandler only while a feature flag is on.
 */
package unnamed;

import j$.util.Objects;

public final class FlagGatedListener implements BooleanListener {

    public final ToggleHandler delegate;

    public FlagGatedListener(final ToggleHandler delegate) {
        // Null is rejected at construction, so onChanged never needs to check the delegate.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(boolean enable) {

        // The flag is read on every change, so switching it affects later events without
        // re-registering the listener.
        if ((Boolean) ConfigHolder5.instance.flags.get(FeatureFlags.LISTENER_ENABLED)) {
            this.delegate.apply(enable);
        }
    }

}
