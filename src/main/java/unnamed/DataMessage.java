/*
 * Protocol-buffer style message with two booleans, a string and a presence bit field.
 * dynamicMethod maps an operation code through AssetChecker.toIndex, then returns one of the
 * default instance, a new instance, a builder, the schema info or a lazily created shared parser.
 */
package unnamed;

public final class DataMessage extends GeneratedMessage implements Marker {
    private static final DataMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean enabled_;
    private boolean flag_;
    private String name_ = "";

    static {
        // The default instance is registered at class load, so it exists before any dynamicMethod
        // call needs it.
        DataMessage defaultInstance = new DataMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(DataMessage.class, defaultInstance);
    }


    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg2) {
        Object[] userdata = null;
        int ctx = AssetChecker.toIndex(method);
        switch (ctx) {
            default:
                // Any index not listed, including 1, ends in a NullPointerException from throw
                // null.
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                userdata = new Object[]{"", "", "", ""};
                DataMessage dataMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(dataMessage,
                        "",
                        userdata);
            case 3:
                return new DataMessage();
            case 4:
                return new ProtoWrapper3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates exactly one StreamParser,
                // even when several threads make their first call at once.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DataMessage.class) {
                        parser = DataMessage.PARSER;
                        if (parser == null) {
                            parser = new StreamParser(DataMessage.DEFAULT_INSTANCE);
                            DataMessage.PARSER = parser;
                        }
                        return parser;
                    }
                }
                return parser;
        }
    }

}
