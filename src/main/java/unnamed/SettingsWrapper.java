/*
 * Read-only view of a settings state: visibility, lock, expansion and icon come from the wrapped
 * state. isLoading always returns false and getLabel always returns an empty string.
 */
package unnamed;

public class SettingsWrapper {
    public final SettingsState settings;

    public SettingsWrapper(SettingsState settings) {
        this.settings = settings;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isVisible() {
        return this.settings.visible;
    }

    public boolean isLocked() {
        return this.settings.locked;
    }

    public boolean isExpanded() {
        return this.settings.expanded;
    }

    public String getLabel() {
        return "";
    }

    public IconSpec getIcon() {
        return this.settings.icon;
    }
}
