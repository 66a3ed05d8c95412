/*
 * Pairs a ClientKey with a Feature; equality, hash and text form all come from both fields, so the
 * pair can serve as a map or set key.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {

    public final ClientKey key;
    public final Feature feature;

    public FeatureKey(final ClientKey key, final Feature feature) {
        super();
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(final Object other) {
        if ((other != null) && (other instanceof FeatureKey)) {
            final FeatureKey that = (FeatureKey) other;
            final ClientKey ownKey = key;
            final ClientKey otherKey = that.key;
            final boolean keysEqual = ObjectHelpers.equal(ownKey, otherKey);
            if ((keysEqual) && ((ObjectHelpers.equal(feature, that.feature)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Object[] values = new Object[2];
        values[0] = key;
        values[1] = feature;
        // Arrays.hashCode gives 31 * (31 + h(key)) + h(feature), with a null field counting as 0,
        // so objects that are equal in both fields hash alike.
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        final ObjectHelpers.ToStringHelper helper = new ObjectHelpers.ToStringHelper(this);
        helper.add(key, "key");
        helper.add(feature, "feature");
        return helper.toString();
    }
}
