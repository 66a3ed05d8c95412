/*
 * Protobuf-lite style message with three fields: flags, a timeout defaulting to -1 and a retry
 * delay defaulting to 1000. invokeMethod maps its int through AssetChecker.toOrdinal. It answers
 * initialization checks, message info, new instances, a builder wrapper, the default instance and
 * a shared parser.
 */
package unnamed;

public final class PolicyMessage extends GeneratedMessage implements MessageLite {
    /**
     * volatile lets the double-checked lazy parser creation publish a fully built parser.
     */
    private static volatile Parser PARSER;
    private static final PolicyMessage DEFAULT_INSTANCE = new PolicyMessage();
    private int flags_;
    private long timeoutMillis_ = -1L;
    private int retryDelayMillis_ = 1000;

    static {
        // Registers the default instance when the class loads, before any parse or build.
        GeneratedMessage.registerDefaultInstance(PolicyMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object invokeMethod(int i, GeneratedMessage message) {
        // Ordinal 0 answers 1 as a byte. Ordinal 3 gives a fresh message, 4 a builder around the
        // default, and 5 the default itself.
        switch (AssetChecker.toOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Defaults3.enumVerifier});
            case 3:
                return new PolicyMessage();
            case 4:
                return new Wrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PolicyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Re-checking under the class lock means only one parser is created
                            // even when threads race.
                            parser = new StreamParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any unhandled ordinal, 1 included, ends in a NullPointerException.
                throw null;
        }
    }
}
