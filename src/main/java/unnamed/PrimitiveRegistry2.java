/*
 * Holds the registry state as a gg6 behind an AtomicReference. Each write builds an eg6 from the
 * current gg6, changes it and publishes a new gg6, so readers calling get() see one published
 * state. Both writers are synchronized, so two read-then-set sequences cannot overwrite each
 * other's result.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry2 {
    public static final PrimitiveRegistry2 INSTANCE = new PrimitiveRegistry2();
    public final AtomicReference registry;

    public PrimitiveRegistry2() {
        registry = new AtomicReference<>(new gg6(new eg6()));
    }

    public final synchronized void register(final dg6 keyTypeManager) throws GeneralSecurityException {
        final AtomicReference registry = this.registry;
        final gg6 current = (gg6) registry.get();
        final eg6 registry2 = new eg6(current);
        registry2.a(keyTypeManager);
        // Reached only if registry2.a did not throw; on an exception the reference keeps the
        // previous gg6.
        registry.set(new gg6(registry2));
    }

    public final synchronized void registerPrimitiveWrapper(final ig6 primitiveWrapper) throws GeneralSecurityException {
        final AtomicReference registry = this.registry;
        final gg6 current = (gg6) registry.get();
        final eg6 registry2 = new eg6(current);
        final HashMap keyManagers = registry2.b;
        final Class inputClass = primitiveWrapper.a();
        if (keyManagers.containsKey(inputClass)) {
            final ig6 existing = (ig6) keyManagers.get(inputClass);
            // equals must hold in both directions. An equal wrapper leaves the stored one in
            // place, and the state is still republished.
            if (!existing.equals(primitiveWrapper) || !primitiveWrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(inputClass.toString()));
            }
        }
        else {
            keyManagers.put(inputClass, primitiveWrapper);
        }
        registry.set(new gg6(registry2));
    }
}
