/*
 * Builds a flag store once at class load, fed by ServerTokenSupplier through a FlagSource, and
 * binds it with the constant 9. It then defines a string option with an empty default over that
 * store; getServerToken returns the option's current value cast to String.
 */
package unnamed;

public final class ServerTokenHolder {
  public static final FlagBinding binding;

  public static final StringOption serverTokenFlag;

  public static volatile String cachedServerToken;

  static {
    ServerTokenSupplier supplier = ServerTokenSupplier.INSTANCE;
    int initialSize = CollectionSizes.initialSize;
    FlagSet<Object> emptySet = FlagSet.EMPTY;
    FlagSource source = new FlagSource(supplier, true, emptySet);
    FlagStore flagStore = new FlagStore();
    flagStore.source = source;
    binding = new FlagBinding(9, flagStore);
    serverTokenFlag = new StringOption("__phenotype_server_token", flagStore, "");
    cachedServerToken = null;
  }

  public static String getServerToken() {
    return (String) serverTokenFlag.get();
  }
}
