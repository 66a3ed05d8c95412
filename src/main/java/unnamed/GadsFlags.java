package unnamed;

/**
 * Feature flags for signals collection.
 */
public final class GadsFlags {
  /**
   * Enables signals collection on the service; on by default.
   */
  public static final ServiceFlag signalsCollectionEnabled =
      ServiceFlag.create(
          "gads:signals_collection_on_service:enabled", true);
}
