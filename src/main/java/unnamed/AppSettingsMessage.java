/*
 * Protobuf-lite style message with a version field and one default instance, created and
 * registered with BaseMessage when the class loads. dynamicMethod dispatches on an operation code
 * and returns the byte 1, a MessageSchemaInfo, a new instance, a builder or the shared default
 * instance.
 */
package unnamed;

public final class AppSettingsMessage extends BaseMessage implements MessageContract {
    private static final AppSettingsMessage DEFAULT_INSTANCE;

    static {
        AppSettingsMessage appSettingsMessage = new AppSettingsMessage();
        DEFAULT_INSTANCE = appSettingsMessage;
        BaseMessage.registerDefaultInstance(AppSettingsMessage.class, appSettingsMessage);
    }

    private int bitField0;
    private int version;

    public static AppSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one, so operation 1 lands on case 0. Operation 2 and any
        // unlisted value reach the default and throw.
        return switch (i - 1) {
            case 0 -> (byte) 1;
            case 2 -> new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", VersionVerifier.INSTANCE});
            case 3 -> new AppSettingsMessage();
            case 4 -> new AppSettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> throw null;
        };
    }
}
