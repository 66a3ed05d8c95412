/*
 * BaseActor that is also Resettable; the config constructor passes its ActorConfig straight to
 * BaseActor.
 */
package unnamed;

import java.util.Objects;

public final class StubSubscriber extends BaseActor implements Resettable {
    // always throws a NullPointerException
    public StubSubscriber() {
        super(Objects.requireNonNull((ActorConfig) null));
    }

    public StubSubscriber(ActorConfig config) {
        super(config);
    }
}
