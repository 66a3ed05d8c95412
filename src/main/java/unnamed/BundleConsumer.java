/*
 * Single-method callback that receives a Bundle together with a string.
 */
package unnamed;

import android.os.Bundle;

public interface BundleConsumer {
    void putBundle(Bundle bundle, String s);
}
