/*
 * Settings value with no state of its own: every DefaultConfig equals every other one, all of them
 * share one hash code, and DEFAULT is a ready-made shared instance.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultConfig implements ClientOptions.Settings {
    public static final DefaultConfig DEFAULT = new DefaultConfig(0);

    public DefaultConfig() {}

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DefaultConfig)) {
            return false;
        } else {
            Boolean a = null;
            Boolean b = null;

            // The compared values are fixed nulls rather than fields, so the outcome is the same
            // for any two DefaultConfig instances.
            return ObjectsUtil.equal(null, null)
                    && ObjectsUtil.equal(a, b)
                    && ObjectsUtil.equal(null, null)
                    && ObjectsUtil.equal(null, null)
                    && ObjectsUtil.equal(null, null);
        }
    }

    @Override
    public final int hashCode() {
        Boolean flag = Boolean.FALSE;
        // Nine fixed slots hold FALSE at 0, 1, 3 and 4, so every instance hashes alike, as equals
        // requires.
        Object[] objects = new Object[9];
        objects[0] = flag;
        objects[1] = flag;
        objects[2] = null;
        objects[3] = flag;
        objects[4] = flag;
        objects[5] = null;
        objects[6] = null;
        objects[7] = null;
        objects[8] = null;
        return Arrays.hashCode(objects);
    }

    /**
     * The argument is ignored.
     */
    public DefaultConfig(int i) {}
}
