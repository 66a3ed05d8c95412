/*
 * Protocol-buffer style message holding a count and a ConfigDetails sub-message, with one shared
 * default instance registered when the class loads. parseFrom and newBuilder both start from that
 * default instance. dynamicMethod dispatches on an ordinal to hand out a builder, a fresh message,
 * the default instance, schema info or the shared parser. setConfig records presence in bitField0,
 * and getConfig falls back to ConfigDetails' default instead of returning null.
 */
package unnamed;

public final class ConfigMessage9 extends GeneratedMessage implements MessageLite {
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked locking there publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser parser;
    private static final ConfigMessage9 DEFAULT_INSTANCE = new ConfigMessage9();
    private int bitField0;
    private int count;
    private ConfigDetails config;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage9.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage9 parseFrom(ByteString2 data, ExtensionRegistry extensionRegistry) {
        return GeneratedMessage.parse(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigMessage9Builder newBuilder() {
        return (ConfigMessage9Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getCount() {
        return this.count;
    }

    public final ConfigDetails getConfig() {
        ConfigDetails config = this.config;
        if (config == null) {
            return ConfigDetails.getDefaultInstance();
        } else {
            return config;
        }
    }

    public final void setConfig(ConfigDetails config) {
        this.config = config;
        // Bit 0 records that config was set, and nothing here clears it again, even when null is
        // passed.
        this.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage ignoredArgs) {
        // The method code is mapped to an ordinal, and each branch returns one thing: 0 gives byte
        // 1, 2 schema info, 3 a new empty message, 4 a builder, 5 the default instance and 6 the
        // shared parser; any other ordinal, 1 included, throws a NullPointerException.
        int i = AssetChecker.ordinal(method);
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i == 6) {
                                // The field is read once, then checked again inside the class
                                // lock, so racing threads end up storing a single StreamParser.
                                Parser result = parser;
                                if (result == null) {
                                    synchronized (ConfigMessage9.class) {
                                        result = parser;
                                        if (result == null) {
                                            result = new StreamParser(DEFAULT_INSTANCE);
                                            parser = result;
                                        }
                                    }
                                }

                                return result;
                            } else {
                                throw null;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new ConfigMessage9Builder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ConfigMessage9();
                }
            } else {
                Object[] objectList = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectList);
            }
        } else {
            return (byte)1;
        }
    }
}
