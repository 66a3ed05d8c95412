/*
 * Protobuf-lite style message with an int and two string fields, answering generic requests
 * through dynamicMethod. The shared default instance is registered with LiteMessageBase when the
 * class loads. Each request id is mapped to an ordinal that selects what is returned: a constant,
 * schema info, a new instance, a builder, the default instance, or a lazily created parser.
 */
package unnamed;

public final class LiteProtoMessage extends LiteMessageBase implements LiteMessageMarker {
    private static volatile MessageParser PARSER;
    private static final LiteProtoMessage DEFAULT_INSTANCE = new LiteProtoMessage();
    private int bitField0;
    private int number;

    private String name = "";
    private String description = "";


    public LiteProtoMessage() {
    }


    static {
        LiteMessageBase.dispatch(LiteProtoMessage.class, DEFAULT_INSTANCE);
    }


    @Override
    public final Object dynamicMethod(int id, LiteMessageBase extension) {
        MessageParser parser;
        // Ordinal 1 has no case and falls to the default branch.
        int idx = AssetChecker.toOrdinal(id);
        switch (idx) {
            case 0: {
                // Ordinal 0 always answers with the byte 1.
                return (byte) 1;
            }

            case 2: {
                Object[] objectsFields = {"", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectsFields);
            }

            case 3: {
                return new LiteProtoMessage();
            }

            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }


            case 5: {
                return DEFAULT_INSTANCE;
            }

            // Double-checked locking on the volatile field creates exactly one parser, shared by
            // all threads.
            case 6: {
                parser = PARSER;
                if (parser == null) {
                    synchronized (LiteProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }


            default:
                // Unhandled ordinals throw a NullPointerException.
                throw null;

        }


    }

}
