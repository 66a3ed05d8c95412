/*
 * A lite protobuf-style message holding an int version and a byte-string value. One default
 * instance, registered at class load, backs parsing, builder creation and parser lookup. The
 * dispatch method answers the runtime's requests by ordinal, for example creating instances,
 * builders, schema info or the parser. The parser is created lazily and shared across all callers.
 */
package unnamed;

public final class VersionedBlob extends LiteMessage
        implements MessageContract {
    private static volatile MessageParser PARSER;
    private static final VersionedBlob DEFAULT_INSTANCE;

    private int version_;
    private ByteString2 value_;

    static {
        final VersionedBlob generatedMessageLite = new VersionedBlob();
        DEFAULT_INSTANCE = generatedMessageLite;
        LiteMessage.registerDefaultInstance(VersionedBlob.class, generatedMessageLite);
    }

    public VersionedBlob() {
        // value_ starts as EMPTY, and setValue rejects null, so getValue never returns null.
        this.value_ = ByteString2.EMPTY;
    }

    public static VersionedBlob parseFrom(final ByteString2 data, final ExtensionLookup extensionRegistry) {
        return (VersionedBlob) LiteMessage.parseMessage(VersionedBlob.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) VersionedBlob.DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser getParser() {
        return VersionedBlob.DEFAULT_INSTANCE.parserForType();
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString2 getValue() {
        return this.value_;
    }

    public final void setValue(final ByteString2 value) {
        // getClass throws NullPointerException on a null value before the field is assigned.
        value.getClass();
        this.value_ = value;
    }

    @Override
    public final Object dispatch(final int method, final LiteMessage arg) {
        // Case 0 returns 1 as a byte, case 6 falls through to the lazy parser below, and any
        // unlisted ordinal throws NullPointerException through throw null.
        switch (AssetChecker.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                final Object newMessageInfo2 = new SchemaInfo(VersionedBlob.DEFAULT_INSTANCE, "", new Object[]{"", ""});
                return newMessageInfo2;
            case 3:
                return new VersionedBlob();
            case 4:
                return new MessageBuilder2(VersionedBlob.DEFAULT_INSTANCE);
            case 5:
                return VersionedBlob.DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        // This is double-checked locking: the volatile field makes a parser built under the class
        // lock visible to other threads, so at most one parser is stored.
        MessageParser parser2 = VersionedBlob.PARSER;
        if (parser2 == null) {
            synchronized (VersionedBlob.class) {
                if (VersionedBlob.PARSER == null) {
                    VersionedBlob.PARSER = new StreamParser(VersionedBlob.DEFAULT_INSTANCE);
                }
                parser2 = VersionedBlob.PARSER;
            }
        }
        return parser2;
    }
}
