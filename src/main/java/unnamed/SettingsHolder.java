/*
 * A BaseHolder that keeps the given SettingsSnapshot in a final field.
 */
package unnamed;

public final class SettingsHolder extends BaseHolder {
  public final SettingsSnapshot settings;

  public SettingsHolder(SettingsSnapshot settings, CallbackRegistry.Callback callback) {
    this.settings = settings;
  }
}
