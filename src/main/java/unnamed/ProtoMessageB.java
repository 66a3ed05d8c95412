/*
 * Lite message with a count and an item list, registered with its default instance at class load.
 * dynamicMethod maps the ordinal of what to a result: 0 gives byte 1, 2 an info table, 3 a new
 * message, 4 a list builder, 5 the shared default instance and 6 a lazily created parser. Ordinal
 * 1 and any other value throw.
 */
package unnamed;

public final class ProtoMessageB extends LiteMessage<ProtoMessageB, ListMessageBuilder> implements MessageView {

    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;

    private int bitField;
    private int count;
    /**
     * items starts as the shared empty list rather than null.
     */
    private ProtoList items = ProtoEmpty.EMPTY_LIST;

    private static final ProtoMessageB DEFAULT_INSTANCE = new ProtoMessageB();

    static {
        LiteMessage.registerDefaultInstance(ProtoMessageB.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser<ProtoMessageB> PARSER;

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(int what, LiteMessage obj) {
        switch (AssetChecker.ordinalOf(what)) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2: {
                Object objects[] = new Object[]{"", "", FilterFlags.DEFAULT_FILTER, ""};
                return new MessageInfoTable(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoMessageB();
            case 4:
                return new ListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Reading PARSER into a local reads the volatile field once on the fast path. The
                // recheck under the class lock ensures only one StreamParser is created.
                MessageParser<ProtoMessageB> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new StreamParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
