/*
 * Message class for a config with two presence-tracked fields, an enabled flag and a count. A
 * single default instance is created in the static block and registered, and it serves as the
 * source for builders. dynamicMethod answers the runtime's requests by method index.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ConfigBuilder2> implements MessageLite {
    public static final int ENABLED_FLAG = 1;
    public static final int COUNT_FLAG = 2;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser<ConfigMessage> PARSER;
    /**
     * Presence bits: bit 1 (ENABLED_FLAG) is set once enabled is assigned, and bit 2 (COUNT_FLAG)
     * once count is assigned, so an explicit false or 0 still counts as set.
     */
    private int bitField0;
    private boolean enabled;
    private int count;

    static {
        ConfigMessage configInstance = new ConfigMessage();
        DEFAULT_INSTANCE = configInstance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configInstance);
    }

    public static ConfigBuilder2 newBuilder() {
        return (ConfigBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setCount(int value) {
        this.bitField0 |= 2;
        this.count = value;
    }

    public final void setEnabled(boolean value) {
        this.bitField0 |= 1;
        this.enabled = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg2) {
        // Index 0 returns 1, 2 returns message info, 3 a new message, 4 a new builder, 5 the
        // default instance and 6 the parser; any other index throws.
        int k = AssetChecker.methodIndex(method);
        if (k != 0) {
            if (k != 2) {
                if (k != 3) {
                    if (k != 4) {
                        if (k != 5) {
                            if (k != 6) {
                                throw null;
                            }
                            // Double-checked lazy init: the volatile PARSER is re-read under the
                            // class lock so concurrent first callers build only one StreamParser.
                            Parser<ConfigMessage> parser = PARSER;
                            if (parser == null) {
                                synchronized (ConfigMessage.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new StreamParser(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        return new ConfigBuilder2();
                    }
                } else {
                    return new ConfigMessage();
                }
            } else {
                Object[] x = new Object[]{"", "", ""};
                ConfigMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", x);
            }
        } else {
            return (byte) 1;
        }
    }
}
