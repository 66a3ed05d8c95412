/*
 * Reflective task that fills a session's SignalMessage from a ScoreRecord cached per package name,
 * building the record only when the cached one is missing or its label is unusable. When an
 * InfoProvider is present, the record comes from buildFromLocalInfo. Otherwise it comes from
 * invoking the found method with a debug flag and a label, taken from certificate verification or,
 * failing that, from the host's signal message. The cache entry is locked while it is checked and
 * rebuilt. The session is locked separately while the record's fields are copied in.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class VersionInfoTask extends ReflectiveTask {
    public static final ReferenceCache cache = new ReferenceCache(7);
    public final Context context;
    public final VersionSettings settings;
    public final InfoProvider infoProvider;

    /**
     * Fixes logEvent at 27 and passes i as the eventId under which ReflectiveTask records timing.
     */
    public VersionInfoTask(ReflectiveHost reflectiveHost, ReflectiveTarget reflectiveTarget, int i, Context context, VersionSettings versionSettings, InfoProvider infoProvider) {
        super(reflectiveHost, "", "", reflectiveTarget, i, 27);
        this.context = context;
        this.settings = versionSettings;
        this.infoProvider = infoProvider;
    }

    @Override // unnamed.ReflectiveTask
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // Tasks for the same package share one AtomicReference, so locking it lets only one of
        // them rebuild the record at a time; the others wait and then reuse the result.
        AtomicReference orCreate = cache.getOrCreate(this.context.getPackageName());
        ScoreRecord scoreRecord;
        synchronized (orCreate) {
            ScoreRecord cachedRecord = (ScoreRecord) orCreate.get();
            // A record counts as missing when it is null or its label is null, empty or equal to
            // either of the fixed strings compared here; any such case triggers a rebuild.
            if (cachedRecord == null || cachedRecord.label == null || cachedRecord.label.isEmpty() || cachedRecord.label.equals("") || cachedRecord.label.equals("0000000000000000000000000000000000000000000000000000000000000000")) {
                ScoreRecord buildFromLocalInfo;
                if (this.infoProvider != null) {
                    buildFromLocalInfo = buildFromLocalInfo();
                } else {
                    // The invoked method receives true when the settings are not in debug mode.
                    Boolean notDebug = !this.settings.isDebug();
                    Boolean hostFallback = (Boolean) ConfigHolder5.INSTANCE.values.get(FeatureFlags.hostFallbackEnabled);
                    String certificateLabel = ((Boolean) ConfigHolder5.INSTANCE.values.get(FeatureFlags.certFallbackEnabled)).booleanValue() ? loadCertificateChain() : null;
                    // The host fallback runs only when its flag and the host's own switch are both
                    // on and certificate verification gave no label, including when verification
                    // was skipped by its flag.
                    if (hostFallback && this.host.fallbackEnabled && (certificateLabel == null || certificateLabel.isEmpty())) {
                        try {
                            ReflectiveHost reflectiveHost = this.host;
                            FutureHolder futureHolder = reflectiveHost.futureOverride;
                            // Waits without a timeout for the host's future, preferring the
                            // override holder's future over initFuture, so the signal message is
                            // read only after that future completes.
                            if ((futureHolder != null ? futureHolder.future : reflectiveHost.initFuture) != null) {
                                (futureHolder != null ? futureHolder.future : reflectiveHost.initFuture).get();
                            }
                            SignalMessage signalMessage = reflectiveHost.getSignalMessage();
                            if (signalMessage != null && signalMessage.hasCachedLabel()) {
                                certificateLabel = signalMessage.getCachedLabel();
                            } else {
                                certificateLabel = null;
                            }
                        } catch (InterruptedException | ExecutionException e) {
                            certificateLabel = null;
                        }
                    }
                    // The null receiver invokes the found method as a static method, and its
                    // string result becomes the new record's label.
                    buildFromLocalInfo = new ScoreRecord((String) this.method.invoke(null, this.context, notDebug, certificateLabel));
                    String label = buildFromLocalInfo.label;
                    if (label != null && !label.isEmpty()) {
                        label.equals("");
                    }
                }
                // The rebuilt record is stored even when its label is unusable, so the next task
                // for this package tries to rebuild again.
                orCreate.set(buildFromLocalInfo);
            }
            scoreRecord = (ScoreRecord) orCreate.get();
        }
        MessageBuilder3 session = this.session;
        synchronized (session) {
            if (scoreRecord != null) {
                String label = scoreRecord.label;
                // Each setter is preceded by ensureMutable on the builder, and holding the session
                // lock keeps these five writes together against other code locking the same
                // session.
                session.ensureMutable();
                ((SignalMessage) session.message).setLabel(label);
                long timestamp = scoreRecord.timestamp;
                session.ensureMutable();
                ((SignalMessage) session.message).setTimestamp(timestamp);
                String token = scoreRecord.token;
                session.ensureMutable();
                ((SignalMessage) session.message).setToken(token);
                String tag = scoreRecord.tag;
                session.ensureMutable();
                ((SignalMessage) session.message).setTag(tag);
                String extra = scoreRecord.extra;
                session.ensureMutable();
                ((SignalMessage) session.message).setExtra(extra);
            }
        }
    }

    /**
     * Builds a record by invoking the found method with a false flag. It then replaces the
     * record's label with the InfoProvider's future result, waiting at most versionLimit
     * milliseconds.
     */
    public final ScoreRecord buildFromLocalInfo() throws IllegalAccessException, InvocationTargetException {
        ConfigValues configValues = ConfigHolder5.INSTANCE.values;
        // The flag value wins only when it is positive and below the settings limit. With a flag
        // of 500 and a limit of 1000 the wait is 500 ms, while a flag of 0 or 2000 gives 1000 ms.
        int versionLimit = ((Integer) configValues.get(FeatureFlags.cacheMaxCount)).intValue() > 0 && ((Integer) configValues.get(FeatureFlags.cacheMaxCount)).intValue() < this.settings.getVersionLimit() ? ((Integer) configValues.get(FeatureFlags.cacheMaxCount)).intValue() : this.settings.getVersionLimit();
        ScoreRecord scoreRecord = new ScoreRecord((String) this.method.invoke(null, this.context, false, ""));
        InfoProvider infoProvider = this.infoProvider;
        AsyncValue future = infoProvider != null ? infoProvider.future : null;
        String str = "";
        if (future != null) {
            try {
                // Keeps the catch clauses valid whatever exceptions get declares.
                if (false) {
                    throw (InterruptedException) null;
                }
                if (false) {
                    throw (ExecutionException) null;
                }
                if (false) {
                    throw (TimeoutException) null;
                }
                // On timeout, interruption or failure the catch blocks leave str as initialised,
                // so the label stays empty and execute will treat the cached record as missing
                // next time.
                str = (String) future.get(versionLimit, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            } catch (ExecutionException e2) {
            } catch (TimeoutException e3) {
            }
        }
        scoreRecord.label = str;
        return scoreRecord;
    }

    /**
     * Returns the label that CertificateVerifier.verify produces for this package against
     * certificates decoded from configuration. Returns null when package lookup, verification or
     * certificate parsing fails, or when a class is missing.
     */
    public final String loadCertificateChain() {
        try {
            String packageName = this.context.getPackageName();
            CertificateFactory certificateFactory = CertificateFactory.getInstance("");
            String str = (String) ConfigHolder5.INSTANCE.values.get(FeatureFlags.primaryCertificate);
            ArrayList arrayList = new ArrayList();
            arrayList.add(certificateFactory.generateCertificate(new ByteArrayInputStream(Keyframe2.decode(str))));
            // A second, debug certificate is added on any build whose type is not user.
            if (!Build.TYPE.equals("user")) {
                String str2 = (String) ConfigHolder5.INSTANCE.values.get(FeatureFlags.debugCertificate);
                arrayList.add(certificateFactory.generateCertificate(new ByteArrayInputStream(Keyframe2.decode(str2))));
            }
            ExecutorService executorService = TaskExecutors.shared;
            return CertificateVerifier.verify(this.context, packageName, arrayList);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (ExecutionException e2) {
            return null;
        } catch (InterruptedException e3) {
            return null;
        } catch (CertificateException e4) {
            return null;
        } catch (NoClassDefFoundError e5) {
            return null;
        }
    }
}
