/*
 * Holds seven permission flags plus per-key maps and boolean flags. It is built either as a copy
 * of a SettingsBuilder or with every flag enabled and empty collections.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class CopyableSettings extends BaseSettings {
    public final SparseArray mapsByKey;
    public final SparseBooleanArray booleanFlags;
    public final boolean allowLocal;
    public final boolean allowRemote;
    public final boolean allowCache;
    public final boolean allowAds;
    public final boolean allowTracking;
    public final boolean allowLogging;
    public final boolean allowCrash;

    public CopyableSettings(SettingsBuilder params) {
        super(0);
        copyFrom(params);
        this.allowLocal = params.allowLocal;
        this.allowRemote = params.allowRemote;
        this.allowCache = params.allowCache;
        this.allowAds = params.allowAds;
        this.allowTracking = params.allowTracking;
        this.allowLogging = params.allowLogging;
        this.allowCrash = params.allowCrash;
        // Each map is copied into a new HashMap, so later edits to the builder's maps do not reach
        // this object; the entries inside those maps are still shared.
        final SparseArray sparseArray = new SparseArray();
        int i = 0;
        while (true) {
            final SparseArray sparseArray2 = params.mapsByKey;
            if (i >= sparseArray2.size()) {
                break;
            }
            sparseArray.put(sparseArray2.keyAt(i), new HashMap((Map) sparseArray2.valueAt(i)));
            i++;
        }
        this.mapsByKey = sparseArray;
        // Cloning gives this instance its own flag array, detached from the builder.
        this.booleanFlags = params.booleanFlags.clone();
    }

    /**
     * Defaults: no map or flag entries, and all seven permission flags true.
     */
    public CopyableSettings() {
        this.mapsByKey = new SparseArray();
        this.booleanFlags = new SparseBooleanArray();
        this.allowLocal = true;
        this.allowRemote = true;
        this.allowCache = true;
        this.allowAds = true;
        this.allowTracking = true;
        this.allowLogging = true;
        this.allowCrash = true;
    }
}
