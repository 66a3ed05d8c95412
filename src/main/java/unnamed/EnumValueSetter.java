/*
 * Sets an option's mode to the Settings.Mode constant named by the array's second entry; valueOf
 * throws on unknown names.
 */
package unnamed;

public final class EnumValueSetter implements OptionParser.Option.Setter {
    public final String[] enumNames;

    public EnumValueSetter(String[] enumNames) {
        this.enumNames = enumNames;
    }

    @Override
    public final void apply(Object target) {
        ((OptionParser.Option.Values) target).mode = Settings.Mode.valueOf(this.enumNames[1]);
    }
}
