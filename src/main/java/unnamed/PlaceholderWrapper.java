package unnamed;

public final class PlaceholderWrapper extends BaseActor implements ActorContract {
  // Not meant to be used: always fails with a NullPointerException before the superclass is set up.
  public PlaceholderWrapper() {
    super(unusable());
  }

  public PlaceholderWrapper(ActorConfig config) {
    super(config);
  }

  private static ActorConfig unusable() {
    throw null;
  }
}
