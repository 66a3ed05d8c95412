/*
 * Settings message whose dispatchOp maps an operation to an index and returns message info, a new
 * message, a builder, the default instance, or one shared parser created lazily. The default
 * instance is built and registered when the class loads.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage<ProtoSettings, ProtoBuilderA> implements MessageLite {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    public static final int KIND_GET = 1;
    public static final int KIND_NEW = 3;
    public static final int KIND_SET = 2;
    private static volatile Parser<ProtoSettings> PARSER;
    private int flags_;
    private String label_ = "";
    private ProtoNested nested_;
    private int version_;

    @Override
    public final Object dispatchOp(int operation, GeneratedMessage arg) {
        // Index 0 yields byte 1, and a nonzero index outside 2 to 6 throws.
        int kind = AssetChecker.toIndex(operation);
        if (kind != 0) {
            if (kind == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new java.lang.Object[]{"", "", "", FilterFlags.DEFAULT_FILTER, ""});
            }
            if (kind == 3) {
                return new ProtoSettings();
            }
            if (kind == 4) {
                return new ProtoBuilderA(DEFAULT_INSTANCE);
            }
            if (kind == 5) {
                return DEFAULT_INSTANCE;
            }
            if (kind != 6) {
                throw null;
            }
            // The volatile field is copied to a local so it is not read again after the null
            // check. The synchronized re-check limits creation to one parser.
            Parser<ProtoSettings> parser = PARSER;
            if (parser == null) {
                synchronized (ProtoSettings.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new StreamParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return (byte) 1;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order.
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }
}
