/*
 * Message class whose shared base calls dispatch with a method id. Depending on the id it returns
 * the initialization status, message info, a new instance, a builder, the default instance or the
 * parser. It carries three int fields and a boolean.
 */
package unnamed;

public final class ConfigProto extends BaseProtoMessage implements MessageView {
    private static volatile ProtoParser PARSER;
    private static final ConfigProto DEFAULT_INSTANCE;

    // Field names are looked up reflectively through the message info.
    private int zza;
    private int zzb;
    private int zzc;
    private boolean zzd;

    static {
        // The default instance is created and registered with the base class once, when the class
        // loads, so every dispatch case can return it or build from it.
        DEFAULT_INSTANCE = new ConfigProto();
        BaseProtoMessage.registerDefault(ConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, BaseProtoMessage message) {
        switch (MethodIds.ordinal(methodId)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", "", ""};
                ConfigProto defaultInstance = ConfigProto.DEFAULT_INSTANCE;
                return new MessageInfoData(defaultInstance, "", fieldInfo);
            }
            case 3: {
                return new ConfigProto();
            }
            case 4: {
                return new ConfigProtoBuilder(ConfigProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigProto.DEFAULT_INSTANCE;
            }
            // Double-checked locking: PARSER is volatile, so the unlocked first read is valid and
            // the lock is taken only until the parser first exists.
            case 6: {
                if (ConfigProto.PARSER == null) {
                    synchronized(ConfigProto.class) {
                        if (ConfigProto.PARSER == null) {
                            ConfigProto.PARSER = new StreamParser(ConfigProto.DEFAULT_INSTANCE);
                        }
                    }
                }

                return ConfigProto.PARSER;
            }
            default: {
            }
        }

        throw null;
    }
}
