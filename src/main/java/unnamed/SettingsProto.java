/*
 * Message class holding only bitField0 and key, which answers the message runtime's dynamic calls
 * by action code. A single default instance is created and registered when the class loads. The
 * parser is created the first time it is asked for.
 */
package unnamed;

public final class SettingsProto extends ProtoMessage implements MessageContract {
    private int bitField0;
    private int key;

    public SettingsProto() {
    }

    @Override
    public final Object dynamicCall(int action, ProtoMessage arg) {
        // AssetChecker.ordinal maps the action code to a case. Case 0 returns the byte 1, and any
        // unlisted case throws.
        switch (AssetChecker.ordinal(action)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[] {"", "", SettingsEnum.verifier};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER: the unlocked read is the fast
                // path, and the second read inside the lock stops two threads from each creating a
                // parser.
                if (parser == null) {
                    synchronized (SettingsProto.class) {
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

    private static final SettingsProto DEFAULT_INSTANCE;

    static {
        SettingsProto instance = new SettingsProto();
        DEFAULT_INSTANCE = instance;
        // Registered in the static initializer, so the default exists before dynamicCall can
        // return it.
        ProtoMessage.registerDefault(SettingsProto.class, instance);
    }

    private static volatile MessageParser PARSER;
}
