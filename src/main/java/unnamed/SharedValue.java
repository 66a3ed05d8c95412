/*
 * Value wrapper whose equality rests only on the ValueBox taken from a ValueSource. EMPTY is a
 * shared instance built from ValueSource(16).
 */
package unnamed;

import j$.util.Objects;

public final class SharedValue {
    public static final SharedValue EMPTY = new SharedValue(new ValueSource(16));
    public final ValueBox value;

    public SharedValue(ValueSource builder) {
        this.value = (ValueBox)builder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SharedValue) {
            SharedValue sharedValue = (SharedValue)obj;
            return this.value.equals(sharedValue.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The other arguments are constants, so the hash changes only with value and stays
        // consistent with equals.
        return Objects.hash(this.value, null, null, true, true, true, true, true);
    }
}
