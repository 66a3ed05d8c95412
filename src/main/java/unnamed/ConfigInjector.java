/*
 * Adds one fixed key and handler to the settings builder it is given, then returns an
 * already-completed result holding that same builder.
 */
package unnamed;

public final class ConfigInjector implements AsyncTransform {
    public final String key;
    public final MessageHandler value;

    public ConfigInjector(String key, MessageHandler value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final PendingResult apply(Object brimActor) {
        // The input must be a SettingsBuilder2; any other type fails here with ClassCastException.
        SettingsBuilder2 brimBuilder = (SettingsBuilder2) brimActor;
        brimBuilder.putEntry(this.key, this.value);

        return FutureHelpers.immediate(brimBuilder);
    }
}
