/*
 * Snapshot of a RegistryBuilder's four maps, each copied into a new HashMap, so later puts or
 * removes on the builder's maps do not reach this object.
 */
package unnamed;

import java.util.HashMap;

public final class RegistryMaps {
  public final HashMap primitiveFactories;
  public final HashMap keyManagers;
  public final HashMap keyFactories;
  public final HashMap primitiveWrappers;

  public RegistryMaps(RegistryBuilder builder) {
    this.primitiveFactories = new HashMap(builder.primitiveFactories);
    this.keyManagers = new HashMap(builder.keyManagers);
    this.keyFactories = new HashMap(builder.keyFactories);
    this.primitiveWrappers = new HashMap(builder.primitiveWrappers);
  }
}
