/*
 * Generic message base that extends GeneratedMessage, implements MessageLite and holds a field
 * preset to UnknownFieldSetLite.EMPTY.
 */
package unnamed;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType>
    extends GeneratedMessage<MessageType, BuilderType> implements MessageLite {

    protected final UnknownFieldSetLite defaultInstance = UnknownFieldSetLite.EMPTY;
}
