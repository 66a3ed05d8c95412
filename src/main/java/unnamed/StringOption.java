/*
 * String-valued configuration option that has a fixed default and a volatile current value.
 */
package unnamed;

public final class StringOption extends ConfigOption {
    public final String defaultValue;

    public volatile String value;

    public  StringOption(String key, OptionStore reset, String defaultValue) {
        super(key, reset);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefault() {
        return defaultValue;
    }

    @Override
    public final Object parse(String value) {
        // The text is returned unchanged with no validation.
        return value;
    }

    @Override
    public final Object cast(Object o) {
        // A non-String argument throws ClassCastException.
        return (String) o;
    }

    @Override
    public final Object getValue() {
        // This stays null until setValue runs and does not fall back to defaultValue.
        return value;
    }

    @Override
    public final void setValue(Object o) {
        this.value = (String) o;
    }
}
