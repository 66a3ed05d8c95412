/*
 * ConfigSource implementation exposing one mutable AdResponse field, config, which no constructor
 * sets.
 */
package unnamed;

public final class ConfigHolder2 implements ConfigSource {
    public AdResponse config;

    public ConfigHolder2() {
        throw null;
    }

    public ConfigHolder2(int i) {
    }
}
