/*
 * A value object that pairs an ads SDK name with a flag for recording the observation. Equality,
 * hashing and the string form are based on both fields.
 */
package unnamed;

public final class GetTopicsRequest2 {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public GetTopicsRequest2(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GetTopicsRequest2) {
            GetTopicsRequest2 other = (GetTopicsRequest2) obj;
            // Two requests are equal only when both the name and the flag match.
            if (ObjectEquality.equal(this.adsSdkName, other.adsSdkName) && this.shouldRecordObservation == other.shouldRecordObservation) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // True and false contribute 1231 and 1237, the same values Boolean.hashCode uses. For
        // example, name "a" (hash 97) with true gives 97*31+1231 = 4238. A null name throws
        // NullPointerException here.
        return this.adsSdkName.hashCode() * 31 + (this.shouldRecordObservation ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }

    public static final class Builder {
    }
}
