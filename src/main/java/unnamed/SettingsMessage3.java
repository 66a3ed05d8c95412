/*
 * A protocol-buffer style message with two optional fields, a timestamp and a kind, whose presence
 * is tracked in bitField. A shared default instance is registered at class load and serves as the
 * prototype for builders, the layout and the parser, all reached through dynamicMethod.
 */
package unnamed;

public final class SettingsMessage3 extends ProtoMessage implements MessageView {
    /**
     * Bit 1 marks timestamp as set and bit 2 marks kind, so setting both gives 3.
     */
    private int bitField;
    private long timestamp;
    private int kind;

    private static final SettingsMessage3 defaultInstance = new SettingsMessage3();
    private static volatile MessageParser parser;

    static {
        ProtoMessage.registerDefault(SettingsMessage3.class, defaultInstance);
    }

    public static SettingsMessage3Builder newBuilder() {
        return (SettingsMessage3Builder) defaultInstance.makeBuilder();
    }

    public final void setTimestamp(long timestamp) {
        bitField |= 1;
        this.timestamp = timestamp;
    }

    public final void setKind(int i) {
        // The stored kind is one below the argument, so setKind(1) stores 0.
        kind = i - 1;
        bitField |= 2;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage message) {
        switch (MethodKinds.ordinal(method)) {
            case 0:
                return (byte)1;

            case 1:
                throw null;

            case 2:
                Object[] objects = {"", "", "", KindVerifier.INSTANCE};
                return new MessageLayout(defaultInstance, "", objects);

            case 3:
                return new SettingsMessage3();

            case 4:
                return new SettingsMessage3Builder(defaultInstance);

            case 5:
                return defaultInstance;

            case 6:
                // The volatile field is read once without the lock and again under it, so only one
                // StreamParser is ever stored.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SettingsMessage3.class) {
                        result = parser;
                        if (result == null) {
                            result = new StreamParser(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;

            default:
                throw null;
        }
    }
}
