/*
 * Factory that, for kind 0, creates a new ServiceRegistry on each call. For any other kind it
 * returns the shared empty set after a non-null check.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SetSupplier implements Factory {
    public final int kind;

    public SetSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new ServiceRegistry();
            default:
                Set set = Collections.EMPTY_SET;
                ParcelFieldWriter.checkNonNullReturn(set);
                return set;
        }
    }
}
