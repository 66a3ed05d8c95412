/*
 * Builder whose starting state is the ConfigMessage default instance, handed to MessageBuilder3.
 */
package unnamed;

/**
 * Builder for {@link ConfigMessage}.
 */
public final class DefaultMessageBuilder
		extends MessageBuilder3<ConfigMessage, DefaultMessageBuilder> implements MessageLiteOrBuilder {
	public DefaultMessageBuilder() {
      super(ConfigMessage.defaultInstance());
	}
}
