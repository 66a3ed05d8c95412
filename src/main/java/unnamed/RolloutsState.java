/*
 * Value holder for a set of rollout assignments, compared and hashed by the contents of the set.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rollouts) {
        rolloutAssignments = rollouts;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof RolloutsState) {
            RolloutsState other = (RolloutsState) o;
            return rolloutAssignments.equals(other.rolloutAssignments);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = rolloutAssignments.hashCode();
        // XOR with 1000003 mixes the set hash. An empty set hashes to 0, which gives 1000003.
        return hash ^ 1000003;
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null set as null, while equals and hashCode would throw
        // NullPointerException on it.
        return "RolloutsState{rolloutAssignments=" + String.valueOf(rolloutAssignments) + "}";
    }
}
