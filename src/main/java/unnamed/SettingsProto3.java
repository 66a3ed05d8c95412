/*
 * Message with an optional nested message and an optional byte string; bits 0 and 1 of bitField0_
 * record whether each is present. A default instance is created and registered at class load.
 * dynamicMethod hands out that instance, new instances, a builder wrapper, metadata or a lazily
 * built shared parser, choosing by the kind AssetChecker.toKind derives from i.
 */
package unnamed;

public final class SettingsProto3 extends GeneratedMessage implements MessageLite {
    private static final SettingsProto3 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private ByteString2 bytes_;
    private NestedMessage nested_;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Kind 1 and kinds above 6 fall through to throw null.
        int ordinal = AssetChecker.toKind(i);
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new SettingsProto3();
            }
            if (ordinal != 4) {
                if (ordinal != 5) {
                    if (ordinal == 6) {
                        Parser parser = PARSER;
                        // Same double-checked locking as above: a volatile read first, then a
                        // re-check under the class lock before creating the parser.
                        if (parser == null) {
                            synchronized (SettingsProto3.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new StreamParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new SessionWrapper2(DEFAULT_INSTANCE);
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    public final boolean hasNested() {
        return (this.bitField0_ & 1) != 0;
    }

    public final NestedMessage getNested() {
        NestedMessage nestedMessage = this.nested_;
        // Never returns null: an unset nested_ reads as NestedMessage's default instance.
        return nestedMessage == null ? NestedMessage.getDefaultInstance() : nestedMessage;
    }

    public final boolean hasBytes() {
        return (this.bitField0_ & 2) != 0;
    }

    public final ByteString2 getBytes() {
        // Returns the field directly; a fresh message already holds ByteString2.EMPTY, so only
        // hasBytes tells set from unset.
        return this.bytes_;
    }

    public static SettingsProto3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SettingsProto3 proto3 = new SettingsProto3();
        DEFAULT_INSTANCE = proto3;
        GeneratedMessage.registerDefaultInstance(SettingsProto3.class, proto3);
    }

    public SettingsProto3() {
        ByteString2 byteString2 = ByteString2.EMPTY;
        this.bytes_ = byteString2;
    }
}
