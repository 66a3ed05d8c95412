/*
 * Holds a FeatureFlagImpl model, a listener, a state and a count in final fields and returns them
 * through the RequestBase getters. getModel returns the model as a FeatureFlag.
 */
package unnamed;

public final class DetailRequest extends RequestBase {
    public final FeatureFlagImpl model;
    public final RequestListener listener;
    public final RequestState state;
    /**
     * This is boxed, so it may be null. getCount returns whatever the constructor received.
     */
    public final Integer count;

    public DetailRequest(FeatureFlagImpl model, RequestListener listener, RequestState state, Integer count) {
        this.model = model;
        this.listener = listener;
        this.state = state;
        this.count = count;
    }

    @Override
    public final RequestState getState() {
        return this.state;
    }

    @Override
    public final FeatureFlag getModel() {
        return this.model;
    }

    @Override
    public final Integer getCount() {
        return this.count;
    }
}
