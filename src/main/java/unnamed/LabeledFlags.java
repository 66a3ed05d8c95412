/*
 * A label with two boolean flags, compared by value so that equal instances match in hash-based
 * collections.
 */
package unnamed;

import android.text.TextUtils;

public final class LabeledFlags {
    public final String  label;
    public final boolean primary;
    public final boolean secondary;

    public LabeledFlags(String label, boolean primary, boolean secondary) {
        this.label = label;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null && obj.getClass() == LabeledFlags.class) {
                LabeledFlags labeledFlags = (LabeledFlags) obj;
                // TextUtils.equals counts two null labels as equal, so equals accepts null labels.
                if (TextUtils.equals(this.label, labeledFlags.label) && this.primary == labeledFlags.primary && this.secondary == labeledFlags.secondary) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same 1231/1237 constants as Boolean.hashCode. For label "a" (hash 97) with both
        // flags true: (97+31)*31 = 3968, +1231 = 5199, *31 = 161169, +1237 = 162406. A null label
        // throws NullPointerException here.
        return ((((this.label.hashCode() + 31) * 31) + (this.primary ? 1231 : 1237)) * 31) + (this.secondary ? 1231 : 1237);
    }
}
