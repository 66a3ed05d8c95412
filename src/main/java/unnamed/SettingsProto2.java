/*
 * A lite protocol message with two ValueList fields and one int field. Its dynamicMethod maps an
 * operation number to the initialization flag, the schema info, a new instance, a builder, or the
 * shared default instance.
 */
package unnamed;

public final class SettingsProto2 extends LiteMessageBase implements LiteMessageMarker {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    private int bitField0;
    private ValueList field1_;
    private ValueList field2_;
    private int field3_;

    static {
        SettingsProto2 config2Proto = new SettingsProto2();
        DEFAULT_INSTANCE = config2Proto;
        LiteMessageBase.registerDefault(SettingsProto2.class, config2Proto);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Operation numbers are one-based: i = 1 returns the flag byte, 3 the schema, 4 a new
        // instance, 5 a builder and 6 the default instance. An i of 2, or anything outside 1 to 6,
        // reaches throw null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", EnumCheck.INSTANCE};
            SettingsProto2 settingsProto2 = DEFAULT_INSTANCE;
            return new SchemaInfo(settingsProto2, "", objArr);
        } else if (i2 == 3) {
            return new SettingsProto2();
        } else {
            if (i2 == 4) {
                return new SettingsProto2Builder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
