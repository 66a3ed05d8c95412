/*
 * Abstract factory holding a key format; subclasses build a FeatureFlag from a ParamsWrapper2 key.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory2 {
  public final KeyTypeUrl keyFormat;

  public PrimitiveFactory2(KeyTypeUrl keyFormatClass) {
    this.keyFormat = keyFormatClass;
  }

  public abstract FeatureFlag createPrimitive(ParamsWrapper2 key) throws GeneralSecurityException;

}
