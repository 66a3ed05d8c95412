/*
 * Holds a key with its keyset, prefix and optional id requirement in final fields; the getters
 * return the stored key, prefix and idRequirement, and keyset has no getter in this class.
 */
package unnamed;

public final class KeyHandle extends KeyHandleBase {
    public final AesEaxParameters key;
    public final Keyset keyset;
    public final KeyTypeUrl prefix;
    public final Integer idRequirement;

    public KeyHandle(AesEaxParameters key, Keyset keyset, KeyTypeUrl prefix, Integer idRequirement) {
        this.key = key;
        this.keyset = keyset;
        this.prefix = prefix;
        this.idRequirement = idRequirement;
    }

    @Override
    public KeyTypeUrl getPrefix() {
        return this.prefix;
    }

    @Override
    public FeatureFlag getKey() {
        return this.key;
    }

    @Override
    public Integer getIdRequirement() {
        return this.idRequirement;
    }
}
