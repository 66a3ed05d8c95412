/*
 * Protocol-buffer-style message with a registered default instance. dispatch answers the base
 * class's per-kind requests, such as creating instances, builders, schema info and a shared
 * parser.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoMessageBase implements MessageContract {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private int versionNumber;
    private ByteString2 payload;
    private ByteString2 extra;

    static {
        // The default instance is registered with the base class as soon as this class loads.
        ProtoMessage4 own = new ProtoMessage4();
        DEFAULT_INSTANCE = own;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage4.class, own);
    }

    public ProtoMessage4() {
        // Both byte fields start as the shared empty value rather than null.
        ByteString2 byteString2 = ByteString2.EMPTY;
        this.payload = byteString2;
        this.extra = byteString2;
    }

    @Override
    public final Object dispatch(int i, ProtoMessageBase own) {
        MessageParser parser;
        int methodKind = Console.getMethodKind(i);
        switch (methodKind) {
            case 0:
                // Kind 0 answers with byte 1. Any kind without a case, including 1, reaches throw
                // null and fails with a NullPointerException.
                return Byte.valueOf((byte) 1);
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[] {
                    "",
                    "",
                    "",
                    ""
        });
            case 3:
                return new ProtoMessage4();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets the first caller create the
                // parser under the class lock, and later callers reuse it without locking.
                parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new StreamParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
