/*
 * Holds a protobuf-style message with one int version field, built on the pt6 base class. At class
 * load, a static default instance is created and passed with the class to pt6.x. parseFrom,
 * newBuilder and the y dispatcher all work from that default instance. For each operation index, y
 * returns a marker byte, message info, a new instance, a builder, the default instance or a shared
 * parser that it creates lazily.
 */
package unnamed;

public final class ProtoVersion extends pt6 implements wu6 {
    private static final ProtoVersion DEFAULT_INSTANCE;
    /**
     * The field is volatile so that the double-checked creation in y publishes the finished parser
     * to every thread.
     */
    private static volatile Parser PARSER;
    private int bitField0_;
    private int version_;

    static {
        ProtoVersion protoVersion = new ProtoVersion();
        DEFAULT_INSTANCE = protoVersion;
        pt6.x(ProtoVersion.class, protoVersion);
    }

    public static ProtoVersion parseFrom(ns6 byteString, zs6 extensionRegistry) {
        return pt6.r(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static VersionBuilder newBuilder() {
        return (VersionBuilder) DEFAULT_INSTANCE.u();
    }

    public final int getVersion() {
        return this.version_;
    }

    /**
     * Returns the raw bitField0_ value.
     */
    public final int getSize() {
        return this.bitField0_;
    }

    public final void setVersion(int n) {
        this.version_ = n;
    }

    // Dispatches the generated-message operations by their index
    @Override
    public final Object y(int methodId, pt6 message) {
        // Index 0 returns byte 1, index 2 the message info, 3 a new ProtoVersion, 4 a builder, 5
        // the default instance and 6 the parser. Any other index throws.
        int index = AssetChecker.toIndex(methodId);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            Parser parser = PARSER;
                            if (parser == null) {
                                Parser parser2;
                                // The field is checked again under the class lock, so threads
                                // racing past the first null check create only one StreamParser.
                                synchronized (ProtoVersion.class) {
                                    parser2 = PARSER;
                                    if (parser2 == null) {
                                        parser2 = new StreamParser(DEFAULT_INSTANCE);
                                        PARSER = parser2;
                                    }
                                }
                                return parser2;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new VersionBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoVersion();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte)1;
    }
}
