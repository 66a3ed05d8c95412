/*
 * Protocol-buffer style message holding two int values, two long values and a presence bit field.
 * Its dynamicMethod dispatch returns the default instance, new instances, a ProtoWrapper builder,
 * the schema info or one shared parser.
 */
package unnamed;

public final class MetricsProto extends GeneratedMessage implements Marker {
    private static final MetricsProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private int valueA;
    private int valueB;
    private long valueLongA;
    private long valueLongB;

    static {
        MetricsProto defaultInstance = new MetricsProto();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(MetricsProto.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg2) {
        Object[] userdata = null;
        int ctx = AssetChecker.toIndex(method);
        switch (ctx) {
            default:
                // Unlisted indices, such as 1, throw NullPointerException via throw null.
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                // The array order is part of the schema data passed to RawMessageInfo.
                // FieldVerifier.DEFAULT occupies the third slot, so entries must not be reordered
                // apart from the schema string.
                userdata = new Object[]{"", "", FieldVerifier.DEFAULT, "", "", ""};
                MetricsProto metricsProto = DEFAULT_INSTANCE;
                return new RawMessageInfo(metricsProto,
                        "",
                        userdata);
            case 3:
                return new MetricsProto();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Locking on the class makes concurrent first callers all receive the same
                    // parser instance.
                    synchronized (MetricsProto.class) {
                        parser = MetricsProto.PARSER;
                        if (parser == null) {
                            parser = new StreamParser(MetricsProto.DEFAULT_INSTANCE);
                            MetricsProto.PARSER = parser;
                        }
                        return parser;
                    }
                }
                return parser;
        }
    }
}
