/*
 * Maps pairs of key type and primitive type to primitive factories, starting from a builder's copy
 * or from empty. registerConstructor adds a factory. It accepts re-registering an equal factory
 * but throws for a different factory under a pair already present.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class ConstructorRegistry {
    public final HashMap constructors;
    public final HashMap keyManagers;

    public ConstructorRegistry(PrimitiveRegistryBuilder builder) {
        this.constructors = new HashMap(builder.constructors);
        this.keyManagers = new HashMap(builder.keyManagers);
    }

    public ConstructorRegistry() {
        this.constructors = new HashMap();
        this.keyManagers = new HashMap();
    }

    public final void registerConstructor(PrimitiveFactory factory) throws GeneralSecurityException {
        if (factory != null) {
            ConstructorKey key = new ConstructorKey(factory.keyType, factory.primitiveType);
            HashMap hashMap = this.constructors;

            if (hashMap.containsKey(key)) {
                PrimitiveFactory existing = (PrimitiveFactory) hashMap.get(key);

                // Equality is checked in both directions, so an asymmetric equals on either side
                // cannot let a different factory pass; an equal factory returns with nothing
                // changed.
                if (existing.equals(factory) && factory.equals(existing)) {
                    return;
                }
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ".concat(key.toString()));
            }
            hashMap.put(key, factory);
            return;
        }
        ParameterChecks.reportNull("primitive constructor must be non-null");
    }
}
