/*
 * Immutable value object that implements CrashReport.Session.Application from six strings passed
 * to the constructor, with no organization. The getters return the stored fields, and
 * getOrganization always returns null. equals, hashCode and toString cover the same seven
 * properties in the same order, treating organization as a fixed null. Equality works against any
 * Application implementation, because the other side is read through its getters.
 */
package unnamed;

public final class ApplicationInfo2 extends CrashReport.Session.Application {
    public final String displayVersion;
    public final String identifier;
    public final String installationUuid;
    public final String version;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    /**
     * identifier and version must be non-null, because equals and hashCode call methods on them
     * directly; the other four strings may be null.
     */
    public ApplicationInfo2(String identifier, String version, String displayVersion, String installationUuid, String devPlatform, String devPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = devPlatform;
        this.developmentPlatformVersion = devPlatformVersion;
    }

    @Override
    public final String getDevelopmentPlatform() {
        return this.developmentPlatform;
    }

    @Override
    public final String getDevelopmentPlatformVersion() {
        return this.developmentPlatformVersion;
    }

    @Override
    public final String getDisplayVersion() {
        return this.displayVersion;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getInstallationUuid() {
        return this.installationUuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof CrashReport.Session.Application) {
            CrashReport.Session.Application other = (CrashReport.Session.Application) obj;
            if (this.identifier.equals(other.getIdentifier()) && this.version.equals(other.getVersion())) {
                String value = this.displayVersion;
                // A nullable field matches when both sides are null or when equals holds, e.g.
                // null and null match, but null and "1.0" do not.
                if (value == null ? other.getDisplayVersion() == null : value.equals(other.getDisplayVersion())) {
                    CrashReport.Session.Application.Organization organization = other.getOrganization();
                    // This instance never has an organization, so any other object that reports
                    // one is unequal.
                    if (organization == null) {
                        value = this.installationUuid;
                        if (value == null ? other.getInstallationUuid() == null : value.equals(other.getInstallationUuid())) {
                            value = this.developmentPlatform;
                            if (value == null ? other.getDevelopmentPlatform() == null : value.equals(other.getDevelopmentPlatform())) {
                                value = this.developmentPlatformVersion;
                                return value == null ? other.getDevelopmentPlatformVersion() == null : value.equals(other.getDevelopmentPlatformVersion());
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final CrashReport.Session.Application.Organization getOrganization() {
        return null;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running hash with a field's hash and multiplies by 1000003, using 0
        // for a null field. The constant -721379959 below is 1000003 * 1000003 wrapped to 32 bits
        // (1000006000009 - 233 * 4294967296). One multiplication there therefore stands for both
        // the displayVersion step and the organization step, whose hash is 0.
        int hash = ((this.identifier.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode()) * 1000003;
        String value = this.displayVersion;
        int tailHash = 0;
        int fieldHash;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        // the multiplier also covers the always-null organization
        int mixed = (hash ^ fieldHash) * -721379959;
        value = this.installationUuid;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        hash = (mixed ^ fieldHash) * 1000003;
        value = this.developmentPlatform;
        int platformHash;
        if (value == null) {
            platformHash = 0;
        } else {
            platformHash = value.hashCode();
        }

        fieldHash = (hash ^ platformHash) * 1000003;
        value = this.developmentPlatformVersion;
        hash = fieldHash;
        if (value != null) {
            tailHash = value.hashCode();
        }

        // The last field, developmentPlatformVersion, is only XORed in, with no trailing
        // multiplication.
        return hash ^ tailHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Application{identifier=");
        builder.append(this.identifier);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", displayVersion=");
        builder.append(this.displayVersion);
        // organization is written as a literal null, matching getOrganization.
        builder.append(", organization=null, installationUuid=");
        builder.append(this.installationUuid);
        builder.append(", developmentPlatform=");
        builder.append(this.developmentPlatform);
        builder.append(", developmentPlatformVersion=");
        return TextUtil.appendAndBuild(this.developmentPlatformVersion, "}", builder);
    }
}
