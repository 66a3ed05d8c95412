/*
 * Message class whose dispatchOp answers a generated-message base by operation index, returning
 * message info, a new instance, a builder, the shared default instance, or a parser made on first
 * request and then reused. The default instance is built and registered at class load.
 */
package unnamed;

public final class ClientSettings extends GeneratedMessage<ClientSettings, ProtoBuilderB> implements MessageLite {
    public static final int KIND_BUILD = 4;
    private static final ClientSettings DEFAULT_INSTANCE = new ClientSettings();
    public static final int KIND_GET = 1;
    public static final int KIND_NEW = 3;
    public static final int KIND_SET = 2;
    private static volatile Parser<ClientSettings> PARSER;
    private int flags_;
    private ProtoEmpty items_ = ProtoIntList.EMPTY;
    private String label_ = "";
    private ProtoNested nested_;
    private int version_;

    @Override
    public final Object dispatchOp(int operation, GeneratedMessage arg) {
        // Index 0 returns byte 1 and indexes 2 to 6 return the objects below. Any other value
        // throws through throw null.
        int kind = AssetChecker.toIndex(operation);
        if (kind != 0) {
            if (kind == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FilterFlags.DEFAULT_FILTER, "", ""});
            }
            if (kind == 3) {
                return new ClientSettings();
            }
            if (kind == 4) {
                return new ProtoBuilderB(DEFAULT_INSTANCE);
            }
            if (kind == 5) {
                return DEFAULT_INSTANCE;
            }
            if (kind != 6) {
                throw null;
            }
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second read inside it stops two threads from each publishing a parser.
            Parser<ClientSettings> parser = PARSER;
            if (parser == null) {
                synchronized (ClientSettings.class) {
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
        GeneratedMessage.registerDefaultInstance(ClientSettings.class, DEFAULT_INSTANCE);
    }
}
