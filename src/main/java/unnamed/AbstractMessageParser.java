/*
 * Runs ExtensionLookup.emptyLookup() once, when this parser base class initializes.
 */
package unnamed;

public abstract class AbstractMessageParser<MessageType extends ParsedMessage> implements MessageParser<MessageType> {

    static {
        ExtensionLookup.emptyLookup();
    }
}
