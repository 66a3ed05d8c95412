/*
 * Runnable that does one of four jobs chosen by mode, with payload and target reinterpreted per
 * mode. Mode 0 reports a billing result to the purchase listener, and mode 1 resets view callbacks
 * and schedules a follow-up timer task. Mode 2 asks a consent service to reset data. Any other
 * mode loads Phenotype package metadata from assets into a process-wide cache and warns if the
 * target package is missing from it. The two-argument constructor is fixed to mode 2, and the
 * general constructor takes payload before mode and target.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Timer;

public final class TaskRunnable3 implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object target;

    /**
     * Mode 2 expects the task in target and the request in payload, the reverse of the argument
     * order here.
     */
    public TaskRunnable3(ConsentSyncTask consentSyncTask, ResetDataRequest resetDataRequest) {
        this.mode = 2;
        this.payload = resetDataRequest;
        this.target = consentSyncTask;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                com.android.billingclient.api.b billingClient = (com.android.billingclient.api.b) this.payload;
                com.android.billingclient.api.d billingResult = (com.android.billingclient.api.d) this.target;
                PurchaseListener listener = billingClient.f.listener;
                BroadcastManager broadcastManager = billingClient.f;
                // Purchases are passed as null; when there is no listener, only a warning is
                // logged.
                if (listener != null) {
                    ((BillingListener) broadcastManager.listener).onPurchasesUpdated(billingResult, null);
                } else {
                    BillingUtils.logWarning("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 1: {
                // Mode 1 expects a ResetTarget in payload and a CallbackTask in target.
                ResetTarget resetTarget = (ResetTarget) this.payload;
                CallbackTask callbackTask = (CallbackTask) this.target;
                for (ViewCallback callback : (Collection<ViewCallback>) resetTarget.listeners.values()) {
                    callback.onReset();
                }
                // A new Timer, which runs its own background thread, fires ResetTimerTask after
                // 1000 ms and is handed to that task.
                Timer timer = new Timer();
                timer.schedule(new ResetTimerTask(resetTarget, callbackTask, timer), 1000L);
                return;
            }
            case 2: {
                ConsentSyncTask task = (ConsentSyncTask) this.target;
                AppContext appContext = task.appContext;
                ConsentServiceClient service = task.service;
                // Without a connected service, the reset is skipped and finishReset is not called.
                if (service == null) {
                    ServiceLogger logger = appContext.logger;
                    AppContext.checkLogger(logger);
                    logger.delegate.warn("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        service.resetData((ResetDataRequest) this.payload);
                    } catch (RemoteException remoteException) {
                        ServiceLogger logger = appContext.logger;
                        AppContext.checkLogger(logger);
                        logger.delegate.error(remoteException, "Failed to reset data on the service: remote exception");
                    }
                    // finishReset runs after success or after a RemoteException; any other
                    // exception skips it.
                    task.finishReset();
                }
                return;
            }
            default: {
                Context context = ((ContextHolder) this.payload).context;
                ConfigMap cache = PhenotypeFlags.cache;
                // Double-checked locking: the static cache is re-read under the lock so only one
                // thread builds it, and later runs skip the asset scan.
                if (cache == null) {
                    Object lock = PhenotypeFlags.lock;
                    synchronized (lock) {
                        cache = PhenotypeFlags.cache;
                        if (cache == null) {
                            ConfigMap.Builder builder = new ConfigMap.Builder<>(4);
                            try {
                                String[] fileNames = context.getAssets().list("phenotype");
                                if (fileNames != null) {
                                    for (String fileName : fileNames) {
                                        // Only files ending in _package_metadata.binarypb are
                                        // parsed, and each becomes a PhenotypeFlags entry keyed by
                                        // its package name.
                                        if (fileName.endsWith("_package_metadata.binarypb")) {
                                            AssetManager assets = context.getAssets();
                                            // The extra 10 is the length of "phenotype/".
                                            int capacity = fileName.length() + 10;
                                            try (InputStream stream = assets.open(new StringBuilder(capacity)
                                                    .append("phenotype/").append(fileName).toString())) {
                                                ExtensionRegistryHolder defaultRegistry = ExtensionRegistryHolder.DEFAULT;
                                                int runtimeVersion = ProtoRuntime.VERSION;
                                                ProtoMessage metadata = ProtoMessage.parseFrom(stream, ExtensionRegistryHolder.registry);
                                                PhenotypeFlags flags = new PhenotypeFlags(context, metadata);
                                                builder.put(flags.packageName, flags);
                                            } catch (DecodeIoException decodeIoException) {
                                                // A decode failure skips just that file, while an
                                                // IOException from listing or opening ends the scan
                                                // and keeps the entries already added.
                                                int messageCapacity = fileName.length() + 45;
                                                Log.e("PackageInfo",
                                                        new StringBuilder(messageCapacity)
                                                        .append("Unable to read Phenotype PackageMetadata for ")
                                                        .append(fileName).toString(), decodeIoException);
                                            }
                                        }
                                    }
                                }
                            } catch (IOException ioException) {
                                Log.e("PackageInfo", "Unable to read Phenotype PackageMetadata from assets.", ioException);
                            }
                            // The cache is stored even when empty or partial, so a failed scan is
                            // not retried.
                            cache = PhenotypeFlags.cache = builder.build(true);
                        }
                    }
                }
                String packageName = (String) this.target;
                if (!cache.containsKey(packageName)) {
                    // The capacity is presized for the fixed text plus the name; String.valueOf
                    // renders a null name as "null".
                    int capacity = String.valueOf(packageName).length() + 173;
                    Log.e("FilePhenotypeFlags",
                            new StringBuilder(capacity).append("Config package ").append(packageName)
                            .append(" cannot use FILE backing without declarative registration. See go/phenotype-android-integration#phenotype for more information. This will lead to stale flags.")
                            .toString());
                }
                return;
            }
        }
    }

    public TaskRunnable3(Object payload, int mode, Object target) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
    }
}
