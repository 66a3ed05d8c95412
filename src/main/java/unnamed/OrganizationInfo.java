/*
 * Organization with identity-only equality. equals returns true only for the same object, hashCode
 * uses identityHashCode to stay consistent with it, and toString always shows clsId=null.
 */
package unnamed;

public final class OrganizationInfo extends CrashReport.SessionInfo.AppInfo.Organization {
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof CrashReport.SessionInfo.AppInfo.Organization) {
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        return "Organization{clsId=" + ((Object) null) + "}";
    }
}
