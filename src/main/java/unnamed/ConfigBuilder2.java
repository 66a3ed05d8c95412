/*
 * Builder for ConfigMessage that starts from its default instance.
 */
package unnamed;

public final class ConfigBuilder2 extends MessageBuilder3<ConfigMessage, ConfigBuilder2> implements MessageLite
{
    public ConfigBuilder2() {
        super(ConfigMessage.defaultInstance());
    }
}
