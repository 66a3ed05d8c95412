/*
 * Builds an application metadata record from Android package and build data plus details of the
 * running process, and holds one shared encoder set up for the record types. The static block
 * registers one encoder per record class and turns on ignoreNullValues, then wraps the registry in
 * a ConfiguredEncoder. collectMetadata reads the package info, picks the version code source by
 * SDK level, and calls source.checkNotDeleted() between steps so a deleted source stops collection
 * early. Any failure, checked or not, leaves the method through rethrow as the same throwable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public final class ClientMetadataProvider {
    public static final ClientMetadataProvider INSTANCE = new ClientMetadataProvider();
    /**
     * Built once in the static block, so every record type it must encode has to be registered
     * there before the ConfiguredEncoder is made.
     */
    public static final ConfiguredEncoder metadataHolder;

    static {
        EncoderRegistry encoderConfig = new EncoderRegistry();
        encoderConfig.registerEncoder(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(AndroidFields.class, AndroidFieldsEncoder.INSTANCE);
        encoderConfig.registerEncoder(SessionInfo.class, SessionInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(ApplicationInfo.class, ApplicationInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(AndroidAppInfo.class, AndroidAppInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
        // Set on the registry before it is wrapped, so the built encoder skips null-valued fields.
        encoderConfig.ignoreNullValues = true;
        metadataHolder = new ConfiguredEncoder(1, encoderConfig);
    }

    public static ApplicationInfo collectMetadata(MetadataSource source) {
        try {
            source.checkNotDeleted();
            Context context = source.context;
            // Calling getClass() on a null reference throws NullPointerException, so this and the
            // later getClass() calls make a missing value fail right away.
            context.getClass();
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            String versionCode;
            int i = Build.VERSION.SDK_INT;
            // getLongVersionCode() exists only from API 28, so older devices use the int
            // versionCode field; either way a code of 42 becomes the string "42".
            if (i >= 28) {
                versionCode = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                versionCode = String.valueOf(packageInfo.versionCode);
            }
            source.checkNotDeleted();
            String appVersion = source.options.applicationId;
            appVersion.getClass();
            String deviceModel = Build.MODEL;
            deviceModel.getClass();
            String osVersion = Build.VERSION.RELEASE;
            osVersion.getClass();
            packageName.getClass();
            String appName = packageInfo.versionName;
            // When the package has no versionName, the version code string stands in for it, so a
            // package with code 42 and no name gets appName "42".
            if (appName == null) {
                appName = versionCode;
            }
            String manufacturer = Build.MANUFACTURER;
            manufacturer.getClass();
            ProcessDetails processDetails;
            ArrayList arrayList;
            source.checkNotDeleted();
            // Each process lookup is preceded by its own deleted check, so a source deleted
            // partway through is caught before the next call on its context.
            processDetails = ProcessUtils.currentProcess(context);
            source.checkNotDeleted();
            arrayList = ProcessUtils.listAppProcesses(context);
            AndroidAppInfo androidAppInfo = new AndroidAppInfo(packageName, appName, versionCode, processDetails, arrayList);
            return new ApplicationInfo(appVersion, androidAppInfo);
        } catch (Throwable thrown) {
            // passes checked failures such as a missing package on unchanged
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
