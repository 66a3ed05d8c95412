/*
 * Produces a signals task only when a chain of settings checks passes. Each failed check returns
 * an already completed TopicsBundleFiller("", -1) as the empty result. The checks run in order:
 * feature flag, session store readiness, request format, client version, SDK level and an optional
 * package allowlist. When all pass, the signal request is bounded by the configured timeout and
 * mapped by SignalMapper. Any Throwable is handled by ResultTransformer case 2. The whole chain is
 * then bounded by the same timeout again.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ConditionalFetcher implements TaskFactory {
    public final SessionStore sessionStore;
    public final Context context;
    public final TaskScheduler executor;
    public final ScheduledExecutorService scheduler;
    public final SignalSource signalFetcher;
    public final AdResponse deviceInfo;
    public final AppContextHolder versionInfo;

    public ConditionalFetcher(SessionStoreImpl sessionStore, Context context, TaskScheduler executor,
                              ScheduledExecutorService scheduler, SignalSource signalFetcher,
                              AdResponse deviceInfo, AppContextHolder versionInfo) {
        this.sessionStore = sessionStore;
        this.context = context;
        this.executor = executor;
        this.scheduler = scheduler;
        this.signalFetcher = signalFetcher;
        this.deviceInfo = deviceInfo;
        this.versionInfo = versionInfo;
    }

    @Override
    public final TaskFuture fetch() {
        ScheduledExecutorService scheduleExecutor = this.scheduler;

        Ads ads = Ads.instance;

        if (((Boolean) ads.settings.get(Flags.signalFetchEnabled)).booleanValue()) {
            if (this.sessionStore.isReady()) {
                SettingsHolder holder2 = ads.settings;
                // Format is examined only when checkRequestFormat is on; then format 2 leads to
                // the empty result.
                if (!((Boolean) holder2.get(Flags.checkRequestFormat)) || deviceInfo.config.format != 2) {
                    // Client version must be at least the configured minimum, e.g. version 5
                    // against minimum 5 passes.
                    if (versionInfo.clientVersion >= ((Integer) holder2.get(Flags.minClientVersion)).intValue()) {
                        int sdkVer = Build.VERSION.SDK_INT;
                        int minSdk = ((Integer) holder2.get(Flags.minSdkVersion)).intValue();
                        if (sdkVer >= minSdk) {
                            if (((Boolean) holder2.get(Flags.packageAllowlistEnabled)).booleanValue()) {
                                String pkgs = (String) holder2.get(Flags.allowedPackages);
                                // With the allowlist enabled, an empty or null list blocks every
                                // package.
                                if (TextUtils.isEmpty(pkgs)) {
                                    return Tasks.completed(new TopicsBundleFiller("", -1));
                                }
                                // Split on commas without trimming, so "a.b, c.d" yields " c.d",
                                // which matches no package name. With "a.b,c.d", package "c.d"
                                // passes.
                                String[] parts = pkgs.split(",");
                                List list = Arrays.asList(parts);
                                String currentPkg = context.getPackageName();
                                if (!list.contains(currentPkg)) {
                                    return Tasks.completed(new TopicsBundleFiller("", -1));
                                }
                            }

                            TaskFuture fetchT;
                            try {
                                // requestSignals may throw at once. That exception is turned into
                                // a failed future so the fallback below still handles it.
                                fetchT = Tasks.withTimeout(
                                        this.signalFetcher.requestSignals(false),
                                        ((Integer) holder2.get(Flags.signalTimeoutMs)).intValue(),
                                        TimeUnit.MILLISECONDS,
                                        scheduleExecutor
                                );
                            } catch (Exception e) {
                                fetchT = Tasks.failed(e);
                            }

                            FluentTaskFuture wrapped = FluentTaskFuture.from(fetchT);
                            SignalMapper emitter = SignalMapper.INSTANCE;
                            // The fallback catches any Throwable from the timed fetch or from the
                            // mapping.
                            CatchingFuture task = Tasks.withFallback(
                                    Tasks.map(wrapped, emitter, executor),
                                    Throwable.class,
                                    new ResultTransformer(2, this),
                                    executor
                            );

                            SettingsHolder block = Ads.instance.settings;
                            AdFlagKey key = Flags.signalTimeoutMs;
                            // The outer timeout reads the flag again and also bounds the mapping
                            // and fallback steps.
                            return Tasks.withTimeout(
                                    task,
                                    ((Integer) block.get(key)).intValue(),
                                    TimeUnit.MILLISECONDS,
                                    scheduleExecutor
                            );
                        }
                    }
                }
            }
        }
        return Tasks.completed(new TopicsBundleFiller("", -1));
    }

    @Override
    public final int getId() {
        // Fixed identifier for this factory. TimeoutFetcher reports its delegate's value.
        return 56;
    }
}
