/*
 * Message with two optional sub-messages whose presence is tracked in bitField0. Getters fall back
 * to each payload's default instance when it is unset, and setters store the value and raise its
 * bit. dynamicMethod is the single dispatch point for creating instances, builders, schema info
 * and the parser. The shared default instance is registered in the static block, and parseFrom and
 * newBuilder both start from it.
 */
package unnamed;

public final class SignalEnvelope extends ProtoMessageBase implements ProtoMessage {
    /**
     * Created lazily in dynamicMethod; volatile so that double-checked locking publishes it fully.
     */
    private static volatile MessageParser parser;
    private static final SignalEnvelope defaultInstance = new SignalEnvelope();
    private int bitField0;
    private PrimaryPayload primaryPayload;
    private SecondaryPayload secondaryPayload;

    static {
        ProtoMessageBase.registerDefaultInstance(SignalEnvelope.class, defaultInstance);
    }

    public static SignalEnvelope parseFrom(ByteString2 data, ExtensionTable extensions) {
        return ProtoMessageBase.parsePartial(defaultInstance, data, extensions);
    }

    public static MessageBuilder4 newBuilder() {
        return (MessageBuilder4) defaultInstance.createBuilder();
    }

    public final PrimaryPayload getPrimaryPayload() {
        PrimaryPayload payload = this.primaryPayload;
        PrimaryPayload result;
        // Never returns null: an unset payload reads as the default PrimaryPayload.
        if(payload == null) {
            result = PrimaryPayload.getDefaultInstance();
        } else {
            result = payload;
        }

        return result;
    }

    public final SecondaryPayload getSecondaryPayload() {
        SecondaryPayload payload = this.secondaryPayload;
        SecondaryPayload result;
        if(payload == null) {
            result = SecondaryPayload.getDefaultInstance();
        } else {
            result = payload;
        }

        return result;
    }

    public final void setPrimaryPayload(PrimaryPayload payload) {
        this.primaryPayload = payload;
        // Bit 1 marks the primary payload as set and bit 2 the secondary, so with both set the
        // field is 3.
        this.bitField0 |= 1;
    }

    public final void setSecondaryPayload(SecondaryPayload payload) {
        this.secondaryPayload = payload;
        this.bitField0 |= 2;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase other) {
        // The method number is first mapped through AssetChecker.ordinalOf, and the resulting case
        // picks the operation.
        switch(AssetChecker.ordinalOf(method)) {
            case 0:
                return (byte)1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new SignalEnvelope();
            case 4:
                return new MessageBuilder4(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The second read inside the lock stops two threads from each creating a parser.
                MessageParser result = parser;
                if(result == null) {
                    synchronized(SignalEnvelope.class) {
                        result = parser;
                        if(result == null) {
                            result = new StreamParser(defaultInstance);
                            parser = result;
                        }
                    }
                }

                return result;
        }
    }
}
