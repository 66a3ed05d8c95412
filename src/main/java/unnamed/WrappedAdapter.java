/*
 * Final BaseActor marked Resettable, built from an ActorConfig and adding no members.
 */
package unnamed;

public final class WrappedAdapter extends BaseActor implements Resettable {
    public WrappedAdapter(ActorConfig config) {
        super(config);
    }
}
