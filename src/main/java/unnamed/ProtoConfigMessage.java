/*
 * A message class in the style of generated protobuf-lite messages built on pt6. A static default
 * instance is registered with pt6.x, and y() serves builder, parser, new instance or default
 * according to an operation code. It holds an optional ul6 config, whose presence is marked in bit
 * 0 of bitField0, an int size, and an ns6 payload that starts as ns6.r.
 */
package unnamed;

public final class ProtoConfigMessage extends pt6 implements wu6 {
    /**
     * Created in the static block and registered with pt6.x; G, F and y all rely on it.
     */
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in y; volatile makes the parser, once stored, visible to other threads.
     */
    private static volatile dv6 DEFAULT_INSTANCE_PARSER = null;
    private int bitField0;
    private ul6 config;
    private int size;
    private ns6 payload = ns6.r;

    static {
        ProtoConfigMessage defaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        pt6.x(ProtoConfigMessage.class, defaultInstance);
    }

    public static rl6 G() {
        return (rl6) DEFAULT_INSTANCE.u();
    }

    public static ProtoConfigMessage F(ns6 bytes, zs6 registry) {
        return pt6.r(DEFAULT_INSTANCE, bytes, registry);
    }

    /**
     * Returns ul6.E() instead of null when config was never set.
     */
    public final ul6 C() {
        ul6 current = this.config;
        return current == null ? ul6.E() : current;
    }

    public final int D() {
        return this.size;
    }

    public final ns6 E() {
        return this.payload;
    }

    @Override // unnamed.pt6
    public final Object y(int i, pt6 message) {
        // Ordinal 0 returns the byte 1 at the end, 2 an hv6 over the default, 3 a new instance, 4
        // an rl6 builder, 5 the default and 6 the parser; 1 or any other value reaches throw null,
        // which raises NullPointerException.
        int iOrdinal = AssetChecker.k(i);
        if (iOrdinal != 0) {
            if (iOrdinal == 2) {
                return new hv6(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            if (iOrdinal == 3) {
                return new ProtoConfigMessage();
            }
            if (iOrdinal == 4) {
                return new rl6(DEFAULT_INSTANCE);
            }
            if (iOrdinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (iOrdinal != 6) {
                throw null;
            }
            dv6 parser = DEFAULT_INSTANCE_PARSER;
            // The second read inside the class lock keeps two threads from each creating and
            // storing a parser.
            if (parser == null) {
                synchronized (ProtoConfigMessage.class) {
                    parser = DEFAULT_INSTANCE_PARSER;
                    if (parser == null) {
                        parser = new StreamParser(DEFAULT_INSTANCE);
                        DEFAULT_INSTANCE_PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return (byte) 1;
    }

    /**
     * Setting config also sets bit 0 of bitField0 to mark the field as present.
     */
    public final void H(ul6 config) {
        this.config = config;
        this.bitField0 |= 1;
    }

    public final void I(int i) {
        this.size = i;
    }

    public final void J(ns6 bytes) {
        // getClass() throws NullPointerException for a null argument before payload is replaced.
        bytes.getClass();
        this.payload = bytes;
    }
}
