package unnamed;

/**
 * Gives access to the settings holder and its storage.
 */
public interface SettingsProvider {

    /**
     * Returns settings
     */
    SettingsHolder getSettings();

    /**
     * Returns storage implementation
     */
    StorageProvider getStorage();
}
