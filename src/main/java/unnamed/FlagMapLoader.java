/*
 * Builds a FlagMap from a comma-separated key list read from ConfigHolder5's flags, mapping each
 * key to its StringHasher hash. The map is filled only when the list is non-null and non-empty and
 * the device SDK level is at least the configured minimum. In every other case the FlagMap gets an
 * empty map. The single INSTANCE serves as the Callable.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class FlagMapLoader implements Callable {
    public static final FlagMapLoader INSTANCE = new FlagMapLoader();

    @Override
    public final Object call() {
        Object result;

        String keyList = (String) ConfigHolder5.instance.flags.get(FeatureFlags.hashKeyList);
        HashMap hashes = new HashMap();
        if (keyList != null) {
            if (!keyList.isEmpty()) {
                if (Build.VERSION.SDK_INT >= (Integer) ConfigHolder5.instance.flags.get(FeatureFlags.hashMinSdk)) {
                    // A limit of -1 keeps trailing empty entries, so "a,b," splits into three
                    // keys.
                    String[] keys = keyList.split(",", -1);
                    int index = 0;

                    while (index < keys.length) {
                        String key = keys[index];
                        // A repeated key replaces the earlier entry, so the map holds one entry
                        // per distinct key.
                        hashes.put(key, StringHasher.hash(key));
                        ++index;
                    }
                }
            }
        }

        result = new FlagMap(hashes);
        return result;
    }
}
