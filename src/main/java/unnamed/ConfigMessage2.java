/*
 * A message type with a label, a description and a nested config. Each setter records in a bit
 * field that its field was set. A single default instance is registered with ActorConfig at class
 * load. That instance backs newBuilder and the lazily created shared parser, and dynamicMethod
 * dispatches on an operation code.
 */
package unnamed;

public final class ConfigMessage2 extends ActorConfig implements Copyable {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Bit 1 marks the label as set, bit 2 the nested message and bit 4 the description. The bits
     * are only ever ORed in, never cleared.
     */
    private int bitField0;
    private String description = "";
    private NestedConfig nestedMessage;

    private String label = "";

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        ActorConfig.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    public ConfigMessage2() {
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted by one. Code 1 returns byte 1, 3 the message info, 4 a new instance, 5
        // a builder, 6 the default instance and 7 the parser. Code 2 and any unlisted code throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field means concurrent callers create at
                // most one parser and all see the same one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ConfigMessage2.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        // Calling getClass makes a null string throw NullPointerException before the bit or the
        // field changes.
        str.getClass();
        this.bitField0 |= 1;
        this.label = str;
    }

    /**
     * Unlike the string setters, this accepts null and still marks bit 2.
     */
    public final void setNestedMessage(NestedConfig nested) {
        this.nestedMessage = nested;
        this.bitField0 |= 2;
    }

    public final void setDescription(String str) {
        str.getClass();
        this.bitField0 |= 4;
        this.description = str;
    }
}
