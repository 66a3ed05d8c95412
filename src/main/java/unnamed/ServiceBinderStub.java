/*
 * Actor built from a config passed to BaseActor and marked Resettable, with no behaviour of its
 * own.
 */
package unnamed;

public final class ServiceBinderStub extends BaseActor implements Resettable {
    public ServiceBinderStub(ActorConfig config) {
        super(config);
    }
}
