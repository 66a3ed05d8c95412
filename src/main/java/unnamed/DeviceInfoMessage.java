/*
 * A generated message holding device details (model, brand, locale, timezone and timing values), a
 * list of TimedEventMessage events and a list of ids. One default instance is created in the
 * static block and registered with GeneratedMessage. It backs newBuilder and dispatch, which
 * returns new instances, builders, the message info table or a lazily made parser according to an
 * index. The setters in the first group each mark their own presence bit, and the list adders copy
 * a non-modifiable list before writing to it.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfoMessage extends GeneratedMessage implements MessageLite {
    private static final DeviceInfoMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    /**
     * One presence bit per field: timeMillis 1, model 2, brand 4, manufacturer 8, platform 16,
     * release 32, durationMillis 64, locale 128, timezone 256, startMillis 512, endMillis 1024,
     * connection 2048, status 4096. Setting model and locale gives 2 | 128 = 130.
     */
    private int bitField0;
    private MessageList events = ArrayMessageList.EMPTY;
    private long timeMillis;
    private String model = "";
    private String brand = "";
    private String manufacturer = "";
    private int platform;
    private String release = "";
    private long durationMillis;
    private String locale = "";
    private String timezone = "";
    private long startMillis;
    private long endMillis;
    private ProtoList ids = ProtoEmpty.EMPTY;
    private int connection;
    private int status;

    static {
        // The default instance must exist and be registered before newBuilder or dispatch read
        // DEFAULT_INSTANCE.
        DeviceInfoMessage DeviceInfoMessage = new DeviceInfoMessage();
        DEFAULT_INSTANCE = DeviceInfoMessage;
        GeneratedMessage.registerDefault(DeviceInfoMessage.class, DEFAULT_INSTANCE);
    }

    public static EventBatch newBuilder() {
        // The cast matches the EventBatch type that dispatch builds for index 4.
        return (EventBatch) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addEvents(TimedEventMessage value) {
        MessageList events = this.events;
        // A list that is not modifiable is replaced by a copy with twice its size as capacity
        // before the add; 4 elements are copied into capacity 8.
        if (!events.isModifiable()) {
            int size = events.size();
            this.events = events.copyWithCapacity(size + size);
        }
        this.events.add(value);
    }

    public final void clearEvents() {
        this.events = ArrayMessageList.EMPTY;
    }

    public final void setTimeMillis(long value) {
        this.bitField0 |= 1;
        this.timeMillis = value;
    }

    public final void setModel(String value) {
        String str = value;
        // getClass() acts as a null check: a null value throws NullPointerException before any bit
        // or field changes. The other string setters in this group do the same.
        str.getClass();
        this.bitField0 |= 2;
        this.model = str;
    }

    public final void setBrand(String value) {
        value.getClass();
        this.bitField0 |= 4;
        this.brand = value;
    }

    public final void setManufacturer(String value) {
        value.getClass();
        this.bitField0 |= 8;
        this.manufacturer = value;
    }

    public final void setRelease(String value) {
        value.getClass();
        this.bitField0 |= 32;
        this.release = value;
    }

    public final void setDurationMillis(long value) {
        this.bitField0 |= 64;
        this.durationMillis = value;
    }

    public final void setLocale(String value) {
        value.getClass();
        this.bitField0 |= 128;
        this.locale = value;
    }

    public final void setTimezone(String value) {
        value.getClass();
        this.bitField0 |= 256;
        this.timezone = value;
    }

    public final void setStartMillis(long value) {
        this.bitField0 |= 512;
        this.startMillis = value;
    }

    public final void setEndMillis(long value) {
        this.bitField0 |= 1024;
        this.endMillis = value;
    }

    public final void addIds(ProtoList values) {
        ProtoList ids = this.ids;
        // The same copy step as addEvents, read through the mutable flag and ProtoEmpty's size.
        // The local ids is updated as well, so addAll writes into the new copy.
        if (!((BaseProtoList) ids).mutable) {
            ProtoEmpty protoList = (ProtoEmpty) ids;
            int i = protoList.size;
            ids = protoList.copyWithCapacity(i + i);
            this.ids = ids;
        }
        MessageSupport.addAll(values, ids);
    }

    public final void setPlatform(int value) {
        // Stored one below the given number: setPlatform(3) keeps 2.
        this.platform = value - 1;
        this.bitField0 |= 16;
    }

    public final void setConnection(int value) {
        // Stored two below the given number: setConnection(5) keeps 3.
        this.connection = value - 2;
        this.bitField0 |= 2048;
    }

    public final void setStatus(int value) {
        this.status = value;
        this.bitField0 |= 4096;
    }

    @Override
    public final Object dispatch(int i, GeneratedMessage params) {
        // toIndex gives an index. 0 returns the byte 1, 2 returns the info table, 3 a new message,
        // 4 a new EventBatch builder, 5 the default instance and 6 the parser. Any other index
        // reaches throw null, which throws NullPointerException.
        int k = AssetChecker.toIndex(i);
        if (k != 0) {
            if (k != 2) {
                if (k != 3) {
                    if (k != 4) {
                        if (k != 5) {
                            if (k != 6) {
                                throw null;
                            }
                            // Double-checked lazy setup: the volatile field is read once without a
                            // lock and again inside synchronized on the class, so concurrent first
                            // calls create one StreamParser.
                            Parser parser = DeviceInfoMessage.parser;
                            if (parser == null) {
                                synchronized (DeviceInfoMessage.class) {
                                    parser = DeviceInfoMessage.parser;
                                    if (parser == null) {
                                        parser = new StreamParser(DEFAULT_INSTANCE);
                                        DeviceInfoMessage.parser = parser;
                                    }
                                    return parser;
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new EventBatch(DEFAULT_INSTANCE);
                }
                return new DeviceInfoMessage();
            }
            Object[] objects = {"", "", TimedEventMessage.class, "", "", "", "", "", PlatformVerifier.INSTANCE, "", "", "",
                    "", "", "", "", "", ""};
            DeviceInfoMessage DeviceInfoMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(DeviceInfoMessage, "", objects);
        }
        return (byte) 1;
    }

    // The client fields the event-batch builder (TaskRunnable2) sets on this message.
    private long sdkVersion;
    private String language;
    private String country;
    private String label;
    private int environment;
    private String packageName;
    private long createdAt;
    private int sampleRate;
    private long versionCode;
    private int deviceType;

    /**
     * Unlike the first group, these setters store the value directly, set no presence bit and do
     * not null-check their argument.
     */
    public final void setSdkVersion(long value) {
        this.sdkVersion = value;
    }

    public final void setLanguage(String value) {
        this.language = value;
    }

    public final void setCountry(String value) {
        this.country = value;
    }

    public final void setLabel(String value) {
        this.label = value;
    }

    public final void setEnvironment(int value) {
        this.environment = value;
    }

    public final void setPackageName(String value) {
        this.packageName = value;
    }

    public final void setCreatedAt(long value) {
        this.createdAt = value;
    }

    public final void setSampleRate(int value) {
        this.sampleRate = value;
    }

    public final void setVersionCode(long value) {
        this.versionCode = value;
    }

    public final void setDeviceType(int value) {
        this.deviceType = value;
    }
}
