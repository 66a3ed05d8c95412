/*
 * Long value stored under one key in the SharedPreferences of a PreferenceStore, read lazily once
 * and cached in value. getValue loads it on its first call, falling back to defaultValue when the
 * key is absent. setValue writes through with apply and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;
import java.util.Objects;


public final class LongPreference {
    public boolean loaded;
    public final String key;
    public final PreferenceStore store;
    public final long defaultValue;
    public long value;

    public LongPreference(PreferenceStore preferences, String key, long defaultValue) {
        Objects.requireNonNull(preferences);
        this.store = preferences;
        ArgumentChecks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }

        return this.value;
    }

    public final void setValue(long longValue) {
        SharedPreferences.Editor editor = this.store.getPreferences().edit();
        editor.putLong(this.key, longValue);
        editor.apply();
        // loaded is left as it is, so if getValue has not run yet, its first call still reads from
        // the store.
        this.value = longValue;
    }
}
