/*
 * Generated-protobuf style message with a mode, a duration submessage, title and subtitle strings,
 * and a lazily created parser. One default instance is created and registered through
 * GeneratedMessage when the class loads. y dispatches on the ordinal from AssetChecker.toOrdinal
 * and returns the byte 1, raw schema info, a new instance, a builder, the default instance or the
 * parser.
 */
package unnamed;

public final class ProtoRequestMessage extends GeneratedMessage<ProtoRequestMessage, ProtoRequestMessageBuilder> implements MessageLite {
    private static final ProtoRequestMessage DEFAULT_INSTANCE;

    static {
        ProtoRequestMessage protoRequestMessage = new ProtoRequestMessage();
        DEFAULT_INSTANCE = protoRequestMessage;
        GeneratedMessage.x(ProtoRequestMessage.class, protoRequestMessage);
    }

    private int bitField0;
    private int mode;
    private DurationMessage duration;
    /**
     * String fields start as empty strings, not null, so reads never see null before they are set.
     */
    private String title = "";
    private String subtitle = "";

    public static final int TYPE_CODE_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 6;
    public static final int ADDRESS_FIELD_NUMBER = 7;
    public static final int PAYLOAD_FIELD_NUMBER = 8;

    private static volatile Parser<ProtoRequestMessage> PARSER;

    @Override
    public final Object y(int i, GeneratedMessage other) {
        return switch (AssetChecker.toOrdinal(i)) {
            case 0 -> (byte) 1;
            case 2 -> new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", "", ""});
            case 3 -> new ProtoRequestMessage();
            case 4 -> new ProtoRequestMessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // Double-checked locking: the volatile PARSER is read without the lock, then read
                // again inside it. Concurrent first calls therefore create only one StreamParser.
                var parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRequestMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new StreamParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            // Ordinal 1 and any unlisted ordinal throw.
            default -> throw null;
        };
    }
}
