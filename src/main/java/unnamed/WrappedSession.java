/*
 * Adds nothing to BaseActor beyond marking itself Resettable.
 */
package unnamed;

public final class WrappedSession extends BaseActor implements Resettable {
  public WrappedSession(ActorConfig config) {
    super(config);
  }
}
