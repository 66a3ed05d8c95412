/*
 * Factory whose get dispatches on switchId: 0 wraps the delegate's config in a ConfigHolder, 1
 * wraps a shared service in ServiceTask with code 7, and any other id wraps a loader in LoaderTask
 * with code 2.
 */
package unnamed;

public final class SwitchingProvider2 implements Factory {
    public final int switchId;
    public final OptionalProvider delegate;

    public SwitchingProvider2(OptionalProvider optionalProvider, int switchId) {
        this.switchId = switchId;
        this.delegate = optionalProvider;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        ValueProvider delegate = this.delegate;
        // The delegate must be the provider type that matches switchId, or the cast throws
        // ClassCastException; each call builds a new object.
        switch (switchId) {
            case 0: {
                ComponentConfig config = ((ComponentConfigProvider) delegate).get();
                return new ConfigHolder(config);
            }
            case 1: {
                SharedService service = ((SharedServiceProvider) delegate).get();
                return new ServiceTask(7, service);
            }
            default: {
                LoaderService loader = (LoaderService) delegate.get();
                return new LoaderTask(2, loader);
            }
        }
    }
}
