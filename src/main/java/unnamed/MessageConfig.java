/*
 * Protobuf-style message holding a mode, a nested detail and a sub-config, with a shared default
 * instance and a lazily built parser. The base class calls y with an operation code to get each of
 * these objects.
 */
package unnamed;

public final class MessageConfig extends GeneratedMessage<MessageConfig, MessageConfigBuilder> implements
    MessageLite {
    private int bitField;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    private static volatile Parser<MessageConfig> parser;
    private static final MessageConfig defaultInstance = new MessageConfig();

    private int mode = 1000;
    private ProtoNested detail;
    private SubConfig subConfig;

    @Override
    public final Object y(int methodToInvoke, GeneratedMessage arg) {
        // Dispatches on the operation's ordinal: 0 gives byte 1, 2 the message-info descriptor, 3
        // a new empty message, 4 a builder seeded from the default, 5 the shared default and 6 the
        // parser.
        int k = AssetChecker.ordinalOf(methodToInvoke);
        if (k == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (k == 2) {
            return new RawMessageInfo(
                defaultInstance,
                "",
                new Object[] { "", "", Mode.verifier, "", "" });
        }
        if (k == 3) {
            return new MessageConfig();
        }
        if (k != 4) {
            if (k == 5) {
                return defaultInstance;
            }
            if (k == 6) {
                Parser result = parser;
                if (result == null) {
                    // Double-checked locking on the volatile parser field, so at most one
                    // StreamParser is stored even under concurrent first calls.
                    synchronized (MessageConfig.class) {
                        result = parser;
                        if (result == null) {
                            result = new StreamParser(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            } else {
                throw null;
            }
        }
        return new MessageConfigBuilder(defaultInstance);
    }

    static {
        // Registers the default instance with the base class when the class is loaded.
        GeneratedMessage.x(MessageConfig.class, defaultInstance);
    }

}
