/*
 * Pairs an app id with Android app details and fixed session values: device model, OS release, a
 * hard-coded SDK version string and the production log environment. Equality compares only the two
 * fields. hashCode and toString also fold in the fixed values, which are identical for every
 * instance in one process.
 */
package unnamed;

import android.os.Build;

import java.util.Objects;

public final class ApplicationInfo {
    public final String appId;
    public final AndroidAppInfo androidAppInfo;

    public ApplicationInfo(String appId, AndroidAppInfo androidInfo) {
        this.appId = appId;
        this.androidAppInfo = androidInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApplicationInfo)) {
            return false;
        }
        ApplicationInfo that = (ApplicationInfo) o;

        // appId is compared with Objects.equals, which tolerates null; androidAppInfo is compared
        // with its own equals.
        return Objects.equals(appId, that.appId)
                && androidAppInfo.equals(that.androidAppInfo);
    }

    @Override
    public final int hashCode() {
        int result = appId.hashCode();
        result = 31 * result + Build.MODEL.hashCode();
        result = 31 * result + "3.0.7".hashCode();
        result = 31 * result + Build.VERSION.RELEASE.hashCode();
        result = 31 * result + SessionLogEnvironment.LOG_ENVIRONMENT_PROD.hashCode();
        result = 31 * result + androidAppInfo.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId="
                + appId
                + ", deviceModel="
                + Build.MODEL
                + ", sessionSdkVersion=3.0.7, osVersion="
                + Build.VERSION.RELEASE
                + ", logEnvironment="
                + SessionLogEnvironment.LOG_ENVIRONMENT_PROD
                + ", androidAppInfo="
                + androidAppInfo
                + ")";
    }
}
