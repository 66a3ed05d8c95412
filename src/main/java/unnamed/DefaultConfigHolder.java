/*
 * Abstract producer of ConfigValue objects that also exposes one shared default AdConfig.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final AdConfig defaultConfig = new AdConfig(ConfigConstants.DEFAULT, new DefaultPolicy());
    public abstract ConfigValue build();

    public static final class Placeholder {
    }
}
