/*
 * Immutable map key pairing a name with an integer version; two keys are equal only when both
 * match, and the hash is name hash times 31 plus version.
 */
package unnamed;

public final class CacheKey {
    public final String name;
    public final int version;

    public CacheKey(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) o;
        // The int comparison runs before the string comparison.
        if (version != other.version) { return false; }
        return name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode() * 31 + version;
    }
}
