/*
 * Protobuf-lite style message with a name, a version and an item list. Its default instance is
 * registered with ProtoLite when the class loads.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoLite implements LiteMessageView {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField0;
    private String name = "";
    private int version;
    private ItemList items = EmptyLists.EMPTY;

    static {
        ProtoLite.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
