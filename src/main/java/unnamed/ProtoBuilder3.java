/*
 * A LiteMessageBuilder bound to the given message, adding no members of its own.
 */
package unnamed;

public final class ProtoBuilder3
    extends LiteMessageBuilder
    implements MessageContract {
  public ProtoBuilder3(LiteMessage message) {
    super(message);
  }
}
