/*
 * Message type holding an int flags value, an rk6 header and an ns6 payload. One shared default
 * instance is registered with pt6 when the class loads. That instance is then used to parse input,
 * to create builders and to answer y's operation requests. Its parser is created lazily and shared
 * by all callers.
 */
package unnamed;

public final class ConfigMessage3 extends pt6 implements wu6 {
    /**
     * Shared prototype returned by getDefaultInstance and passed to parsing, to builders and to
     * the schema object.
     */
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    /**
     * Filled lazily by y. It is volatile so that a thread skipping the lock still sees a fully
     * built parser.
     */
    private static volatile dv6 PARSER;
    /**
     * Bit 0 is set by setHeader. getHeader does not read it.
     */
    private int bitField0;
    private int flags;
    private rk6 header;
    private ns6 payload;

    static {
        ConfigMessage3 defaultInstance = new ConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        pt6.x(ConfigMessage3.class, defaultInstance);
    }

    public ConfigMessage3() {
        // The payload starts as ns6.r rather than null, and setPayload rejects null afterwards.
        this.payload = ns6.r;
    }

    public static ConfigMessage3 parseFrom(ns6 reader, zs6 registry) {
        return pt6.r(DEFAULT_INSTANCE, reader, registry);
    }

    public static ResponseFailureWrapper newBuilder() {
        return (ResponseFailureWrapper) DEFAULT_INSTANCE.u();
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static dv6 parser() {
        return DEFAULT_INSTANCE.f();
    }

    public final int getFlags() {
        return this.flags;
    }

    public final rk6 getHeader() {
        rk6 result = header;
        // A header that was never set reads as rk6.F() instead of null.
        return result == null ? rk6.F() : result;
    }

    public final ns6 getPayload() {
        return payload;
    }

    public final void setHeader(rk6 value) {
        header = value;
        bitField0 |= 1;
    }

    public final void setPayload(ns6 value) {
        // Rejects null
        value.getClass();
        payload = value;
    }

    @Override
    public final Object y(int op, pt6 ext) {
        // AssetChecker.k maps op to a case: 0 gives the byte 1, 2 schema data (hv6), 3 a new empty
        // message, 4 a new ResponseFailureWrapper builder, 5 the default instance, and 6 the
        // shared parser. Any other case, including 1, reaches throw null, which raises
        // NullPointerException.
        int op2 = AssetChecker.k(op);
        if (op2 == 0) {
            return (byte) 1;
        } else if (op2 != 2) {
            if (op2 != 3) {
                if (op2 != 4) {
                    if (op2 != 5) {
                        if (op2 == 6) {
                            dv6 result = PARSER;
                            if (result == null) {
                                synchronized (ConfigMessage3.class) {
                                    // PARSER is read again inside the lock, so two threads that
                                    // both saw null still create only one lt6.
                                    result = PARSER;
                                    if (result == null) {
                                        result = new lt6(DEFAULT_INSTANCE);
                                        PARSER = result;
                                    }
                                }
                            }
                            return result;
                        }
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ResponseFailureWrapper(DEFAULT_INSTANCE);
            }
            return new ConfigMessage3();
        } else {
            Object[] pruneUnknownNamesInDescendingVersion = {"", "", "", ""};
            return new hv6(DEFAULT_INSTANCE, "", pruneUnknownNamesInDescendingVersion);
        }
    }
}
