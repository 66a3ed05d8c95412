/*
 * Reports a boolean flag that the shared flag store creates once, at class load, with default
 * false; isEnabled reads the flag's current value and unboxes it.
 */
package unnamed;

public final class FlagProvider implements FlagSource {
   @Override
   public final boolean isEnabled() {
      return (Boolean) flag.get();
   }

   @Deprecated
   public static final FlagValue flag;

   static {
      FlagStoreProvider flagStore = ServerTokenHolder.flagStore;
      FlagValue value = flagStore.createFlag("45759152", false);
      flag = value;
   }
}
