/*
 * Builder for ConfigMessage that starts from the message's shared default instance.
 */
package unnamed;

public final class ConfigMessageBuilder extends MessageBuilder3<ConfigMessage, ConfigMessageBuilder> implements MessageLite {
    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
