/*
 * Mutable holder for an AdResponse. The no-argument constructor always throws, so instances come
 * only from the int constructor.
 */
package unnamed;

public final class ConfigHolder4 implements AdResponseHolder {
    public AdResponse config;

    public ConfigHolder4() {
        throw null;
    }

    public ConfigHolder4(int i) {
    }
}
