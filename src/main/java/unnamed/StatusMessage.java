package unnamed;

public final class StatusMessage extends pt6 implements wu6 {
    private static final StatusMessage DEFAULT_INSTANCE;
    private static volatile dv6 PARSER;
    private int bitField0;
    private int flags;
    private pl6 header;

    static {
        StatusMessage defaultInstance = new StatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        pt6.x(StatusMessage.class, defaultInstance);
    }

    public StatusMessage() {
    }

    public static StatusMessage parseFrom(ns6 reader, zs6 registry) {
        return pt6.r(DEFAULT_INSTANCE, reader, registry);
    }

    public static ml6 newBuilder() {
        return (ml6) DEFAULT_INSTANCE.u();
    }

    public static dv6 parser() {
        return DEFAULT_INSTANCE.f();
    }

    public final int getFlags() {
        return this.flags;
    }

    public final pl6 getHeader() {
        pl6 result = header;
        return result == null ? pl6.G() : result;
    }

    public final void setHeader(pl6 value) {
        header = value;
        bitField0 |= 1;
    }

    @Override
    public final Object y(int op, pt6 ext) {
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
                                synchronized (StatusMessage.class) {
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
                return new ml6(DEFAULT_INSTANCE);
            }
            return new StatusMessage();
        } else {
            Object[] pruneUnknownNamesInDescendingVersion = {"", "", ""};
            return new hv6(DEFAULT_INSTANCE, "", pruneUnknownNamesInDescendingVersion);
        }
    }
}
