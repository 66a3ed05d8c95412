/*
 * Message type with two enum-like integer fields, type and mode. Each field is stored as the
 * setter argument minus one, and a presentFields bitmask records which setters have run. The
 * getters map stored values back to 1-based numbers and fall back to 1 for anything out of range.
 * dispatch answers numbered requests for the shared default instance, new instances, builders,
 * schema info and a lazily created parser. The static block registers the default instance with
 * ActorConfig.
 */
package unnamed;

public final class MessageState extends ActorConfig implements MessageAccessor {
    /**
     * Bit 1 marks type as set, and bit 2 marks mode as set.
     */
    private int presentFields;
    private int typeValue;
    private int modeValue;

    public  final int getType() {
        int anInt;
        // Stored values 0 to 4 map to 1 to 5. setType(3) stores 2 and reads back 3, while
        // setType(9) stores 8, hits the default 0 and reads back 1.
        switch (this.typeValue) {
            case 0:
                anInt = 1;
                break;
            case 1:
                anInt = 2;
                break;
            case 2:
                anInt = 3;
                break;
            case 3:
                anInt = 4;
                break;
            case 4:
                anInt = 5;
                break;
            default:
                anInt = 0;
                break;
        }
        if (anInt == 0) {
            return 1;
        }
        return anInt;
    }

    public  final void setType(int n) {
        this.typeValue = n - 1;
        this.presentFields |= 1;
    }

    public  final int getMode() {
        int anInt;
        // Only stored values 0 to 2 are known, so the result is 1 to 3 or falls back to 1. An
        // untouched instance stores 0 and reads 1.
        switch (this.modeValue) {
            case 0:
                anInt = 1;
                break;
            case 1:
                anInt = 2;
                break;
            case 2:
                anInt = 3;
                break;
            default:
                anInt = 0;
                break;
        }
        if (anInt == 0) {
            return 1;
        }
        return anInt;
    }

    public  final void setMode(int n) {
        this.modeValue = n - 1;
        this.presentFields |= 2;
    }

    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * registers it.
     */
    private static final MessageState defaultInstance = new MessageState();

    /**
     * The field is volatile, so a fully built parser is visible to threads that read it outside
     * the lock.
     */
    private static volatile Parser parser;

    @Override
    public final Object dispatch(int index) {
        switch (index) {
            // default instance
            case 6:
                return defaultInstance;
            // initialized flag
            case 1:
                return (byte) 1;
            // new mutable instance
            case 4:
                return new MessageState();
            // new builder
            case 5:
                return new ScrollOffsetController(defaultInstance);
            // message info
            case 3: {
                Object[] objs  = {
                        "",
                        "",
                        TypeVerifier.INSTANCE,
                        "",
                        ModeVerifier.INSTANCE};
                return new MessageSchemaInfo(defaultInstance, "", objs);
            }
            // parser
            case 7: {
                Parser parserT = parser;
                if (parserT == null) { // first time initialization
                    synchronized (MessageState.class) {
                        // double check lock
                        if ((parserT = parser) == null) {
                            parserT = new DefaultParser(defaultInstance);
                            parser = parserT;
                        }
                    }
                }
                return parserT;
            }
            default:
                break;
        }
        // Any unlisted index ends here, and throw null raises NullPointerException.
        throw null;
    }

    public static ScrollOffsetController newBuilder() {
        // dispatch builds a ScrollOffsetController for index 5, and this cast relies on
        // createBuilder returning that type.
        return (ScrollOffsetController) defaultInstance.createBuilder();
    }

    static {
        ActorConfig.registerDefaultInstance(MessageState.class, defaultInstance);
    }
}
