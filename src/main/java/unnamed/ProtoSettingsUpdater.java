/*
 * Puts a new SettingsProto carrying the stored enabled flag and value into the given editor.
 * copyOnWrite runs before each mutation, so the builder or editor changes its own instance.
 */
package unnamed;

public final class ProtoSettingsUpdater implements SettingsApplier {
    public final boolean enabled;
    public final int value;

    public ProtoSettingsUpdater(int value, boolean enabled) {
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final void applyTo(SettingsEditor editor) {
        MessageBuilder3 builder = SettingsProto.newBuilder();

        boolean current = ((SettingsProto) builder.instance).isEnabled();
        // The flag is written only when it differs from the fresh builder's current value.
        if (current != this.enabled) {
            builder.copyOnWrite();
            ((SettingsProto) builder.instance).setEnabled(this.enabled);
        }

        builder.copyOnWrite();
        ((SettingsProto) builder.instance).setValue(this.value);

        SettingsProto proto = (SettingsProto) builder.build();
        
        editor.copyOnWrite();
        editor.instance.setSettings(proto);
    }
}
