/*
 * Protobuf-lite message with two string fields, label and version, both defaulting to empty, plus
 * a bit field. A shared default instance is registered when the class loads. dynamicMethod answers
 * runtime requests by index, returning a marker, message info, a new instance, a Wrapper, the
 * default instance or a lazily created parser.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessage implements MessageLite {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bitField0;
    private String label = "";
    private String version = "";

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        GeneratedMessage.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        switch (AssetChecker.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new Wrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: parser is volatile, and the second read inside the lock
                // stops two threads from each creating a StreamParser.
                Parser parser2 = parser;
                if (parser2 == null) {
                    synchronized (ProtoMessage3.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new StreamParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw null;
        }
    }

}
