/*
 * Looks up the wrapper registered for the requested primitive class and uses it to wrap the
 * keyset, throwing GeneralSecurityException when none is registered. The registry object is read
 * once and reused both for the lookup and inside the CaseFunction.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class RegistryWrapper implements KeysetWrapper {
  @Override
  public final Object wrap(KeysetHandle primitiveSet, final Class clazz) throws GeneralSecurityException {
    WrapperRegistry internalPrimitiveSet = (WrapperRegistry) PrimitiveRegistry2.INSTANCE.registry.get();
    if (!internalPrimitiveSet.wrappers.containsKey(clazz)) {
      throw new GeneralSecurityException("No wrapper found for " + clazz.toString());
    }
    final PrimitiveWrapper wrapper = (PrimitiveWrapper) internalPrimitiveSet.wrappers.get(clazz);
    return wrapper.wrap(primitiveSet, new CaseFunction(internalPrimitiveSet, 6, wrapper));
  }
}
