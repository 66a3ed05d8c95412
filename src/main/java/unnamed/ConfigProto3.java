/*
 * A lite protocol message with one string field. Its dynamicMethod answers framework requests by
 * operation index, returning the initialization flag, the schema info, a new instance, a builder,
 * the shared default instance, or a lazily created parser.
 */
package unnamed;

public final class ConfigProto3 extends GeneratedMessage implements MessageLite {
    private static volatile Parser PARSER;
    private static final ConfigProto3 DEFAULT_INSTANCE;
    private int bitField0;
    private String name_ = "";

    static {
        ConfigProto3 config = new ConfigProto3();
        DEFAULT_INSTANCE = config;
        GeneratedMessage.registerDefault(ConfigProto3.class, config);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // The raw index is first mapped through AssetChecker.switchIndex, and the branches test
        // the mapped value. A mapped value with no branch reaches throw null, which raises a
        // NullPointerException.
        int k = AssetChecker.switchIndex(i);
        if (k == 0) {
            return (byte) 1;
        }
        if (k == 2) {
            Object[] objArr = {"", ""};
            ConfigProto3 configProto3 = DEFAULT_INSTANCE;
            return new RawMessageInfo(configProto3, "", objArr);
        } else if (k == 3) {
            return new ConfigProto3();
        } else {
            if (k == 4) {
                return new ConfigProto3Builder(DEFAULT_INSTANCE);
            }
            if (k == 5) {
                return DEFAULT_INSTANCE;
            }
            if (k != 6) {
                throw null;
            }
            // Double-checked locking on the volatile PARSER field means only one StreamParser is
            // ever stored, even when several threads arrive here at once.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (ConfigProto3.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new StreamParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
    }
}
