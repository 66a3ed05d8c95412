/*
 * Builder for a generated message, started from the default instance given to its constructor.
 */
package unnamed;

public final class DefaultMessage extends MessageBuilder3 implements Marker {
   public DefaultMessage() {
      super((GeneratedMessage)null);
      throw null;
   }

   public DefaultMessage(GeneratedMessage defaultInstance) { super(defaultInstance); }
}
