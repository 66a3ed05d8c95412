/*
 * One-method contract that initializes from an Android Context, store, loader and callback.
 */
package unnamed;

import android.content.Context;

public interface ConfigInitializer {
    public void initialize(Context context, ConfigStore store, ConfigLoader loader, ConfigCallback callback);
}
