/*
 * A protocol-buffer style message with one map field, entries, backed by a single shared default
 * instance that is registered at class load. parseFrom decodes a file stream against that default
 * and checks initialization. dynamicMethod answers the base class's numbered requests for schema,
 * new instances, builders, the default and a lazily built parser.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.FileInputStream;
import java.util.Map;

public final class ConfigMessage7 extends ProtoMessageBase implements ProtoMessageLike {
    private static final ConfigMessage7 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private ProtoMapField entries;

    static {
        ConfigMessage7 defaultInstance = new ConfigMessage7();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage7.class, defaultInstance);
    }

    public ConfigMessage7() {
        // Starts on the shared ProtoMapField.EMPTY; mutableEntries replaces it with a copy before
        // any change is made.
        this.entries = ProtoMapField.EMPTY;
    }

    public static ConfigMessage7 parseFrom(FileInputStream fileInputStream) {
        ConfigMessage7 defaultInstance = DEFAULT_INSTANCE;
        StreamInput input = new StreamInput(fileInputStream);
        ExtensionRegistryHolder registry = ExtensionRegistryHolder.DEFAULT;
        int limit = InputLimits.DEFAULT_LIMIT;
        ProtoMessageBase message = ProtoMessageBase.parsePartialFrom(defaultInstance, input, ExtensionRegistryHolder.EMPTY);
        ProtoMessageBase.checkInitialized(message);
        return (ConfigMessage7) message;
    }

    public static ConfigMessage7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final Map getEntries() {
        return DesugarCollections.unmodifiableMap(this.entries);
    }

    /**
     * Copy-on-write: a non-mutable map, such as the shared empty one, is copied once and stored,
     * so later calls return that same mutable map.
     */
    public final ProtoMapField mutableEntries() {
        ProtoMapField current = this.entries;
        if (!current.isMutable) {
            ProtoMapField copy = current.mutableCopy();
            this.entries = copy;
            return copy;
        }
        return current;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        // Index 0 returns the byte 1, 2 the schema info, 3 a new message, 4 a builder, 5 the
        // default instance and 6 the parser; 1 and any other value reach throw null.
        int k = AssetChecker.methodIndex(i);
        if (k != 0) {
            if (k == 2) {
                Object[] objArr = {"", ConfigEntryHolder.DEFAULT_ENTRY};
                ConfigMessage7 defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objArr);
            } else if (k == 3) {
                return new ConfigMessage7();
            } else {
                if (k != 4) {
                    if (k == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (k != 6) {
                        throw null;
                    }
                    MessageParser parser2 = parser;
                    // Double-checked locking on the volatile field, so concurrent first calls
                    // create only one StreamParser.
                    if (parser2 == null) {
                        synchronized (ConfigMessage7.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new StreamParser(DEFAULT_INSTANCE);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                }
                return new ConfigMessage7Builder(DEFAULT_INSTANCE);
            }
        }
        return (byte) 1;
    }
}
