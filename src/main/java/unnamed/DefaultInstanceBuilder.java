/*
 * Message builder that starts from the LiteMessage default instance.
 */
package unnamed;

public final class DefaultInstanceBuilder extends MessageBuilder3<LiteMessage, DefaultInstanceBuilder> implements wu6 {
   public DefaultInstanceBuilder() {
      super(LiteMessage.getDefaultInstance());
   }
}
