/*
 * Defines a protobuf-lite message with an int version, an optional ConfigDetails sub-message and a
 * byte payload. Instances come from builders or the parser that the lite runtime obtains by
 * calling dynamicMethod with an operation code. The class shares a single default instance, which
 * getDefaultInstance, newBuilder and the parser all start from.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private ConfigDetails config;
    private ByteString payload = ByteString.EMPTY;
    private int version;

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, instance);
    }

    /**
     * The builder comes from the shared default instance, which passes through the case 4 branch
     * of dynamicMethod.
     */
    public static ConfigMessageBuilder newBuilder() {
        ConfigMessageBuilder builder = (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
        return builder;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * An unset config reads as the ConfigDetails default instance rather than null, so callers
     * never need a null check.
     */
    public final ConfigDetails getConfig() {
        ConfigDetails details = this.config;
        return details == null ? ConfigDetails.getDefaultInstance() : details;
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    /**
     * Bit 1 of bitField0 marks that config is present; setPayload changes no bit.
     */
    public final void setConfig(ConfigDetails details) {
        this.config = details;
        this.bitField0 |= 1;
    }

    public final void setPayload(ByteString bytes) {
        // getClass() throws NullPointerException on a null argument, so a null payload is rejected
        // before the field changes.
        bytes.getClass();
        this.payload = bytes;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        Object initialized = (byte) 1;
        Object[] objects;
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (AssetChecker.toIndex(method)) {
            case 0:
                return initialized;
            case 2:
                objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once, then checked again under the class lock, so
                // racing threads all get the same parser and only one is created.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        Parser parser2 = PARSER;
                        if (parser2 == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        } else {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
