/*
 * Builds protobuf-style messages copy-on-write: the working message starts as a mutable copy of an
 * immutable default instance. Mutating calls go through ensureMutable, which replaces a frozen
 * working message with a fresh mutable instance merged from it through the schema registry. build
 * and clone freeze the working message in place and share it, so the next change after either one
 * copies first. build also throws MissingFieldsException when the frozen message fails the
 * initialization check.
 */
package unnamed;

public class MessageBuilder3<MessageType extends GeneratedMessage, BuilderType extends MessageBuilder3<MessageType, BuilderType>> extends BuilderBase<MessageType, BuilderType> {
    public final MessageType defaultInstance;
    public MessageType message;
    // The same message under the name other builder code reads (kept equal to message).
    public MessageType instance;

    public MessageBuilder3(MessageType messageType) {
        this.defaultInstance = messageType;
        // A mutable default instance is rejected, since every builder copies from it.
        if (messageType.isMutable()) {
            ErrorUtil.fail("Default instance must be immutable.");
            throw null;
        }
        this.message = (MessageType) messageType.newMutableInstance();
        this.instance = this.message;
    }

    /**
     * Replaces a frozen message with a mutable copy so shared instances are never changed.
     */
    // The names other builder code calls ensureMutable and build by.
    public final void copyOnWrite() {
        ensureMutable();
    }

    public final void prepare() {
        ensureMutable();
    }

    public final MessageType buildMessage() {
        return build();
    }

    public final void ensureMutable() {
        // After build or clone the working message is frozen and may be held elsewhere, so it is
        // copied into a new mutable instance instead of being changed.
        if (!this.message.isMutable()) {
            GeneratedMessage protoMessage = this.defaultInstance.newMutableInstance();
            MessageType current = this.message;
            // The merge copies the frozen message's fields into the empty instance; both fields
            // then point at the copy so they stay equal.
            ProtoSchemaRegistry.INSTANCE.schemaFor(protoMessage.getClass()).mergeFrom(protoMessage, current);
            this.message = (MessageType) protoMessage;
            this.instance = this.message;
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder3 builderType = (MessageBuilder3) this.defaultInstance.dynamicMethod(5, null);
        boolean m = this.message.isMutable();
        GeneratedMessage messageType = this.message;
        // A still-mutable message is frozen before the copy shares it
        if (m) {
            messageType.getClass();
            ProtoSchemaRegistry.INSTANCE.schemaFor(messageType.getClass()).makeImmutable(messageType);
            messageType.markImmutable();
            messageType = this.message;
        }
        // The new builder and this one now share one frozen message; whichever mutates first
        // copies it through ensureMutable.
        builderType.message = messageType;
        builderType.instance = messageType;
        return builderType;
    }

    public final BuilderType mergeFrom(MessageType messageType) {
        // Merging the default instance adds nothing, so it returns early without forcing a copy.
        if (this.defaultInstance.equals(messageType)) {
            return (BuilderType) this;
        }
        // Copying first means the merge never writes into a frozen, possibly shared message.
        ensureMutable();
        MessageType current = this.message;
        ProtoSchemaRegistry.INSTANCE.schemaFor(current.getClass()).mergeFrom(current, messageType);
        return (BuilderType) this;
    }

    public final MessageType build() {
        boolean m = this.message.isMutable();
        GeneratedMessage messageType = this.message;
        // Freezing happens before the check, so even a failed build leaves the working message
        // frozen and the next mutation copies it.
        if (m) {
            messageType.getClass();
            ProtoSchemaRegistry.INSTANCE.schemaFor(messageType.getClass()).makeImmutable(messageType);
            messageType.markImmutable();
            messageType = this.message;
        }
        messageType.getClass();
        if (GeneratedMessage.isInitialized(messageType, true)) {
            return (MessageType) messageType;
        }
        throw new MissingFieldsException();
    }
}
