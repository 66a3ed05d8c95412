/*
 * Lite message type with seven fields, registered with its default instance at class load.
 * dynamicMethod maps the ordinal of what to a result: 0 gives byte 1, 2 an info table, 3 a new
 * message, 4 a builder, 5 the shared default instance and 6 a parser created once. Ordinal 1 and
 * any other value throw.
 */
package unnamed;

public final class MediaMessage extends LiteMessage<MediaMessage, MessageBuilder> implements MessageView {
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    /**
     * Static fields and blocks run in source order, so this instance exists before the static
     * block registers it.
     */
    private static final MediaMessage DEFAULT_INSTANCE = new MediaMessage();
    private static volatile MessageParser<MediaMessage> PARSER;
    private int bitField;
    private int depth;
    private int height;
    private ConfigMessage configuration;
    private long timestamp;
    /**
     * timeoutMillis is the only field with a non-zero default, 1000.
     */
    private int timeoutMillis = 1000;
    private int width;
    static {
        LiteMessage.registerDefaultInstance(MediaMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int what, LiteMessage obj) {
        Object newMessageInfo=null;
        switch (AssetChecker.ordinalOf(what)) {
            case 0:
                newMessageInfo=(byte) 1;
                break;
            case 1:
                throw null;
            case 2:
                newMessageInfo=new MessageInfoTable(DEFAULT_INSTANCE,(""),(new Object[]{(""),(""),(FilterFlags.DEFAULT_FILTER),(""),(""),(""),(""),(""),}));
                break;
            case 3:
                newMessageInfo=new MediaMessage();
                break;
            case 4:
                newMessageInfo=new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                newMessageInfo=DEFAULT_INSTANCE;
                break;
            case 6:
                // Double-checked locking on the volatile PARSER makes concurrent first callers
                // share one StreamParser.
                if (PARSER == null) {
                    synchronized (MediaMessage.class) {
                        if (PARSER == null) {
                            PARSER = new StreamParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                newMessageInfo=PARSER;
                break;
            default:
                throw null;
        }
        return newMessageInfo;
    }

}
