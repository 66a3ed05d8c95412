/*
 * Resettable actor that adds nothing to its base beyond passing the config on.
 */
package unnamed;

public final class ProxyAdapter extends BaseActor implements Resettable {
    public ProxyAdapter(ActorConfig config) {
        super(config);
    }
}
