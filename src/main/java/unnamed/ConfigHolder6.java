/*
 * Keeps one ServerConfig reference, fixed when the holder is built.
 */
package unnamed;

public final class ConfigHolder6 {
    public final ServerConfig config;

    public ConfigHolder6(ServerConfig serverConfig) {
        this.config = serverConfig;
    }
}
