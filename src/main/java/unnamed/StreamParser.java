/*
 * Parses a message from a file stream. It starts from a default instance, reads fields partially
 * with the given extension registry, checks that the last tag read was 0, and then checks that the
 * message is initialized. An uninitialized message is not returned; the MissingFieldsException
 * message goes to MemoryBlockTypeAdapter.throwMessage. The MessageParser parse method always
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.io.FileInputStream;

public final class StreamParser implements MessageParser, Parser {
    public final GeneratedMessage defaultInstance;
    static {
        ExtensionLookup registry = ExtensionLookup.EMPTY;
        int flag = ProtoConstants.flag;
    }
    public StreamParser(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
    // MessageParser's entry point; the SDK parses through parseFrom.
    @Override
    public final ActorConfig parse(java.io.InputStream input, ExtensionSource extensions) {
        throw new UnsupportedOperationException();
    }

    public final GeneratedMessage parseFrom(FileInputStream inputStream, ExtensionLookup registry) {
        StreamInput input = new StreamInput(inputStream);
        GeneratedMessage message = GeneratedMessage.parsePartial(this.defaultInstance, input, registry);

        input.verifyTag(0);

        if (GeneratedMessage.isInitialized(message, true)) {
            return message;
        } else {
            MissingFieldsException errorMessage = new MissingFieldsException();
            MemoryBlockTypeAdapter.throwMessage(errorMessage.getMessage());
            return null;
        }
    }
}
