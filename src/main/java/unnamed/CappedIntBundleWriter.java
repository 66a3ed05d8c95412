/*
 * Writes an optional integer into a Bundle, capped at 20, and writes nothing when the value is
 * null.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class CappedIntBundleWriter implements BundleWriter {

    public final Integer value;

    public CappedIntBundleWriter(Integer num) {
        this.value = num;
    }

    @Override
    public final void write(Object obj) {
        BaseBundle bundle = (Bundle) obj;
        Integer value = this.value;
        if (value != null) {
            // Only the upper bound is enforced: 35 is stored as 20, while 7 and any negative value
            // are stored unchanged.
            bundle.putInt("", Math.min(value.intValue(), 20));
        }
    }
}
