package unnamed;

import java.io.FileInputStream;

public final class StreamParser implements MessageParser {
    public final ProtoMessage defaultInstance;
    static {
        ExtensionLookup registry = ExtensionLookup.EMPTY;
        int flag = ProtoConstants.flag;
    }
    public StreamParser(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
    @Override
    public final ProtoMessage parseFrom(FileInputStream inputStream, ExtensionLookup registry) {
        StreamInput input = new StreamInput(inputStream);
        ProtoMessage message = ProtoMessage.parsePartial(this.defaultInstance, input, registry);

        input.verifyTag(0);

        if (ProtoMessage.isInitialized(message, true)) {
            return message;
        } else {
            MissingFieldsException errorMessage = new MissingFieldsException();
            MemoryBlockTypeAdapter.throwWithMessage(errorMessage.getMessage());
            return null;
        }
    }
}
