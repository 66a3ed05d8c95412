/*
 * Gives each thread its own Mac, built lazily the first time that thread calls get(), because one
 * Mac instance must not be shared across threads. Each instance is created from the stored
 * parameters' algorithm and initialised with their key.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class CachedMacThreadLocal extends ThreadLocal<Mac> {
    public final MacParams params;

    public CachedMacThreadLocal(MacParams macParams) {
        this.params = macParams;
    }

    @Override
    public final Mac initialValue() {
        try {
            CryptoEngines engines = CryptoEngines.MAC;
            MacParams macParams = this.params;
            // Any GeneralSecurityException from creating or initialising the Mac reaches get() as
            // an IllegalStateException that wraps it.
            Object instance = engines.factory.create(macParams.algorithm);
            ((Mac) instance).init(macParams.key);
            return (Mac) instance;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
