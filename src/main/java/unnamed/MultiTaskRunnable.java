/*
 * Runs one of several unrelated jobs from a single Runnable, picking the branch by taskType and
 * casting target and data to whatever that branch expects. The branches cover completing a billing
 * request from a finished future, loading, rendering and presenting ads, forwarding active-view
 * JSON to a listener, a long one-time measurement startup sequence, and, by default, chaining a
 * task continuation. Every branch ends in its own return, so none falls through into another. The
 * three fields are final and set only by the constructors, so an instance runs the same branch
 * every time it is run. toString has a custom form only for type 0.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import com.android.billingclient.api.d;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Selects the branch in run and in toString; values 0 to 7 have their own cases and any other
     * value reaches the default continuation branch, which casts data to ContinuationTask.
     */
    public final int taskType;
    /**
     * Meaning depends on taskType: for example, the finished future in branch 0, the start
     * parameters in branch 7 and the finished Task in the default branch.
     */
    public final Object target;
    /**
     * Also branch-specific: the billing request in branch 0, the application context in branch 7
     * and the continuation task in the default branch.
     */
    public final Object data;

   /**
    * Takes data before target, the reverse of the other constructor; swapping arguments between
    * the overloads would make the casts in run see the wrong objects.
    */
   public MultiTaskRunnable(Object data, Object target, int taskType, boolean marker) {
      this.taskType = taskType;
      this.target = target;
      this.data = data;
   }

   /**
    * Argument order here is target, type, data.
    */
   public MultiTaskRunnable(Object target, int taskType, Object data) {
      this.taskType = taskType;
      this.target = target;
      this.data = data;
   }

   /**
    * Each branch catches only the exceptions it names; anything else thrown inside a branch, such
    * as a ClassCastException from a mismatched field, propagates to whatever called run.
    */
   @Override
   public final void run() {
       int taskType = this.taskType;
       Object target = this.target;
       Object data = this.data;

      switch(taskType) {
      case 0: {
         BillingRequest request = (BillingRequest) data;
         Future future = (ResultFuture) target;
         // A FailedFuture that reports a non-null failure short-circuits: the request is failed
         // with that throwable and get is never called. A null failure falls through to the normal
         // path below.
         if (future instanceof FailedFuture) {
            Throwable failure = ((FailedFuture) future).getFailure();
            if (failure != null) {
               request.fail(failure);
               return;
            }
         }

         Object value;
         try {
            // get must not block in this branch, so a future that is not yet done becomes an
            // IllegalStateException; the catch of Throwable below hands it to request.fail instead
            // of letting it leave run.
            if (!future.isDone()) {
               throw new IllegalStateException(Messages.format("Future was expected to be done: %s", future));
            }

            // keep waiting through interrupts and restore the interrupt flag afterwards
            boolean interrupted = false;
            try {
               // get on a done future returns without waiting, but a pending interrupt can still
               // make it throw; the loop retries and records the interrupt, and the finally block
               // re-sets the thread's flag so code further up still sees it.
               while (true) {
                  try {
                     value = future.get();
                     break;
                  } catch (InterruptedException e) {
                     interrupted = true;
                  }
               }
            } finally {
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
            }
         } catch (ExecutionException e) {
            // ExecutionException only wraps the future's own failure, so the cause is unwrapped
            // and passed on; every other throwable, including the IllegalStateException above, is
            // passed to fail unchanged.
            request.fail(e.getCause());
            return;
         } catch (Throwable e) {
            request.fail(e);
            return;
         }

         // The future's result is read as an Integer override value; only a positive value counts
         // as an override.
         Integer overrideValue = (Integer) value;
         int intValue = overrideValue;
         g client = (g) request.client;
         // Example: a value of 3 builds a result with h.a from 3 and the tester message, reports
         // it through client.M with 93 and the request's responseCode, gives it to the listener
         // and returns without running request.runnable. A value of 0 or -1 skips all of that.
         if (intValue > 0) {
            int responseCode = request.responseCode;
            d result = h.a(overrideValue, "Billing override value was set by a license tester.");
            client.M(93, responseCode, result);
            ((ResultConsumer) request.listener).accept(result);
            return;
         }

         ((Runnable) request.runnable).run();
         return;
      }
      case 1: {
         // Builds the ad request from the task's context and the frozen config, then hands it to
         // the task's service.
         LoadTask task = (LoadTask) target;
         FrozenConfig config = (FrozenConfig) data;

         try {
            task.service.loadAd(AdRequestBuilder.createAdRequest(
                    task.context, config
            ));
         } catch (RemoteException e) {
            // A RemoteException is only logged; the load is dropped and nothing is reported back
            // to the caller.
            AdLog.error("Failed to load ad.", e);
         }
         return;
      }
      case 2:
         // The data runnable is not run here: it is wrapped with the Dispatcher in an
         // ActionRunnable of type 1 and queued on the shared executor, so it runs later on one of
         // that executor's threads.
         ExecutorHolder.executor.execute(new ActionRunnable((Dispatcher) target, 1, (Runnable) data));
         return;
      case 3: {
         // The JSON is turned into a string only for the debug log; the listener receives the
         // JSONObject itself.
         JSONObject object = (JSONObject) target;
         String json = object.toString();
         StringBuilder message = new StringBuilder();
         message.append("Calling AFMA_updateActiveView(");
         message.append(json);
         message.append(")");
         AdLog.debug(message.toString());
         ((AdListenerWrapper) data).invoke("AFMA_updateActiveView", object);
         return;
      }
      case 4: {
         AdLoadListener listener = (AdLoadListener) data;
         AdView adView = (AdView) target;

         try {
            // An IllegalStateException from load is recorded against the view's context under the
            // "BaseAdView.loadAd" key and not rethrown; any other exception leaves run.
            adView.loader.load(listener.request);
         } catch (IllegalStateException e) {
            ErrorLogs.forContext(adView.getContext()).record("BaseAdView.loadAd", e);
         }
         return;
      }
      // Plain delegation; the only work here is the two casts.
      case 5:
         ((Renderer) target).render(
                  (NativeAdAssets) data
         );
         return;
      // Plain delegation to the presenter with the cast data.
      case 6:
         ((Presenter) target).present((PresentData) data);
         return;
      // One-time startup: creates and registers the tracker, identity, session and consent-sync
      // tasks, then initializes the random id, preferences, identity fields and job manager in
      // nested steps, each guarded by its own initialized flag. After that come logging, consent
      // defaults, the first-open time, upload checks and the trigger fetch. Each guard's else
      // branch raises "Can't initialize twice".
      case 7: {
         AppContext app = (AppContext) data;
         StartParams params = (StartParams) target;
         EventLogger worker = app.eventLogger;
         ServiceLogger logger = app.serviceLogger;
         PreferenceStore prefStore = app.prefStore;
         AppUtils utils = app.utils;
         // checkThread is called on the worker before any component is built or any shared state
         // is touched.
         AppContext.ensure(worker);
         worker.checkThread();
         MeasurementConfig config = app.config;
         SessionTracker tracker = new SessionTracker(app, 1);
         // componentCount counts components created here (this tracker and the job manager below),
         // while initializedCount grows as each step finishes; the two are compared later to log
         // "Not all components initialized".
         tracker.owner.componentCount++;
         tracker.register();
         app.sessionTracker = tracker;
         ConfigBundle param = params.settings;
         long timestamp;
         // Without a settings bundle the identity gets timestamp 0 and an empty runtime app id;
         // with a bundle but no extras, only the metadata falls back to empty.
         if (param == null) {
            timestamp = 0L;
         } else {
            timestamp = param.timestamp;
         }
         String emptyAppId = "";
         String metadata = "";
         if (param != null) {
            BaseBundle extras = param.extras;
            if (extras != null) {
               metadata = extras.getString("runtime_google_app_id", "");
            }
         }
         AppIdentity identity = new AppIdentity(app, params.instanceId, timestamp, metadata);
         identity.register();
         app.identityTask = identity;
         SessionTask sessionTask = new SessionTask(app);
         sessionTask.register();
         app.sessionTask = sessionTask;
         ConsentSyncTask consentSyncTask = new ConsentSyncTask(app);
         consentSyncTask.register();
         app.consentSyncTask = consentSyncTask;
         // First guarded step: a SecureRandom long is drawn, and a zero draw is drawn again once;
         // a second zero is written to the trace log.
         boolean randomSet = utils.randomSet;
         AppContext utilsOwner = utils.owner;
         if (!randomSet) {
            utils.checkThread();
            Random random = new SecureRandom();
            long randomId = random.nextLong();
            if (randomId == 0L) {
               randomId = random.nextLong();
               if (randomId == 0L) {
                  ServiceLogger utilsLogger = utils.owner.serviceLogger;
                  AppContext.ensure(utilsLogger);
                  utilsLogger.traceLog.log("Utils falling back to Random for random id");
               }
            }

            utils.randomId.set(randomId);
            utilsOwner.initializedCount.incrementAndGet();
            utils.randomSet = true;

            // Preferences are opened with mode 0 (private). has_been_opened is read before it is
            // written, so hasOpened is false only on the first run for this storage and true
            // afterwards; apply writes asynchronously.
            if (!prefStore.initialized) {
               prefStore.prefs = prefStore.owner.context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
               prefStore.hasOpened = prefStore.prefs.getBoolean("has_been_opened", false);
               if (!prefStore.hasOpened) {
                  SharedPreferences.Editor editor = prefStore.prefs.edit();
                  editor.putBoolean("has_been_opened", true);
                  editor.apply();
               }

               // The monitor delay flag is clamped to be non-negative: -5 becomes 0 and 3000 stays
               // 3000.
               prefStore.delayed = new DelayedTask(prefStore, Math.max(0L, ((Long) Flags.PREFS_MONITOR_DELAY.get(null)).longValue()));
               prefStore.owner.initializedCount.incrementAndGet();
               prefStore.initialized = true;
               AppIdentity identityTask = app.identityTask;
               if (!identityTask.initialized) {
                  AppContext identityOwner = identityTask.owner;
                  ServiceLogger identityLogger = identityOwner.serviceLogger;
                  AppContext.ensure(identityLogger);
                  identityLogger.infoLog.log(identityTask.bundledSdkVersion, identityTask.dynamiteApiVersion,
                          "sdkVersion bundled with app, dynamiteVersion");
                  Context context = identityOwner.context;
                  String packageName = context.getPackageName();
                  PackageManager packageManager = context.getPackageManager();
                  String versionName = "Unknown";
                  String installer = "unknown";
                  String appName = "Unknown";
                  // Fallbacks used when the package manager is missing or a lookup fails:
                  // "Unknown" name and version, "unknown" installer, and a versionCode that stays
                  // Integer.MIN_VALUE unless package info is read.
                  int versionCode = Integer.MIN_VALUE;
                  if (packageManager == null) {
                     AppContext.ensure(identityLogger);
                     identityLogger.errorLog.log(ServiceLogger.sanitize(packageName),
                             "PackageManager is null, app identity information might be inaccurate. appId");
                  } else {
                     try {
                        // getInstallerPackageName throws IllegalArgumentException for a package it
                        // does not know; in that case the installer stays "unknown" and only the
                        // error is logged.
                        installer = packageManager.getInstallerPackageName(packageName);
                     } catch (IllegalArgumentException e) {
                        AppContext.ensure(identityLogger);
                        identityLogger.errorLog.log(ServiceLogger.sanitize(packageName),
                                "Error retrieving app installer package name. appId");
                     }

                     // Installer normalization: null becomes "manual_install", the one package
                     // name compared here becomes an empty string, and any other value is kept.
                     if (installer == null) {
                        installer = "manual_install";
                     } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                     }

                     try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        // The label is used only when it is non-empty, so a blank label keeps
                        // "Unknown"; versionName is copied as given and may itself be null.
                        if (packageInfo != null) {
                           CharSequence label = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                           if (!TextUtils.isEmpty(label)) {
                              appName = label.toString();
                           }
                           versionName = packageInfo.versionName;
                           versionCode = packageInfo.versionCode;
                        }
                     } catch (PackageManager.NameNotFoundException e) {
                        AppContext.ensure(identityLogger);
                        identityLogger.errorLog.log(ServiceLogger.sanitize(packageName), appName,
                                "Error retrieving package info. appId, appName");
                     }
                  }

                  identityTask.packageName = packageName;
                  identityTask.installerPackage = installer;
                  identityTask.appVersion = versionName;
                  identityTask.appVersionCode = versionCode;
                  identityTask.appName = appName;
                  identityTask.appTimestamp = 0L;
                  int collectionState = identityOwner.getCollectionState();
                  // Only state 0 counts as enabled, and it is also the only state that logs the
                  // app id further down. Codes not listed here, such as 2, 5 or anything above 8,
                  // log both a generic disabled notice and an internal error.
                  switch (collectionState) {
                     case 0:
                        AppContext.ensure(identityLogger);
                        identityLogger.infoLog.log("App measurement collection enabled");
                        break;
                     case 1:
                        AppContext.ensure(identityLogger);
                        identityLogger.noticeLog.log("App measurement deactivated via the manifest");
                        break;
                     case 3:
                        AppContext.ensure(identityLogger);
                        identityLogger.noticeLog.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        break;
                     case 4:
                        AppContext.ensure(identityLogger);
                        identityLogger.noticeLog.log("App measurement disabled via the manifest");
                        break;
                     case 6:
                        AppContext.ensure(identityLogger);
                        identityLogger.warningLog.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        break;
                     case 7:
                        AppContext.ensure(identityLogger);
                        identityLogger.noticeLog.log("App measurement disabled via the global data collection setting");
                        break;
                     case 8:
                        AppContext.ensure(identityLogger);
                        identityLogger.noticeLog.log("App measurement disabled due to denied storage consent");
                        break;
                     default:
                        AppContext.ensure(identityLogger);
                        identityLogger.noticeLog.log("App measurement disabled");
                        AppContext.ensure(identityLogger);
                        identityLogger.internalErrorLog.log("Invalid scion state in identity");
                        break;
                  }

                  // Reset to empty before the lookup so that a failed resolve leaves an empty id
                  // rather than a stale one. A configured id is preferred, and the resolver is
                  // asked only when that id is empty; an IllegalStateException from the resolver
                  // is logged and leaves the id empty.
                  identityTask.gmpAppId = "";
                  try {
                     String appId = identityTask.configuredAppId;
                     if (TextUtils.isEmpty(appId)) {
                        appId = AppIdResolver.resolve(context, identityOwner.customAppId);
                     }
                     identityTask.gmpAppId = !TextUtils.isEmpty(appId) ? appId : emptyAppId;
                     if (collectionState == 0) {
                        AppContext.ensure(identityLogger);
                        identityLogger.infoLog.log(identityTask.packageName, identityTask.gmpAppId,
                                "App measurement enabled for app package, google app id");
                     }
                  } catch (IllegalStateException e) {
                     AppContext.ensure(identityLogger);
                     identityLogger.errorLog.log(ServiceLogger.sanitize(packageName), e,
                             "Fetching Google App Id failed with exception. appId");
                  }

                  identityTask.safelistedEvents = null;
                  MeasurementConfig ownerConfig = identityOwner.config;
                  AppContext configOwner = ownerConfig.owner;
                  Validation.checkNotEmpty("analytics.safelisted_events");
                  BaseBundle metadataBundle = ownerConfig.getMetadata();
                  Integer resourceId;
                  // The safelist resource id comes from manifest metadata: a null bundle is logged
                  // as an error, while a missing key yields no id without a log.
                  if (metadataBundle == null) {
                     ServiceLogger configLogger = configOwner.serviceLogger;
                     AppContext.ensure(configLogger);
                     configLogger.errorLog.log("Failed to load metadata: Metadata bundle is null");
                     resourceId = null;
                  } else if (metadataBundle.containsKey("analytics.safelisted_events")) {
                     resourceId = metadataBundle.getInt("analytics.safelisted_events");
                  } else {
                     resourceId = null;
                  }

                  List list;
                  if (resourceId != null) {
                     try {
                        // A resource id that does not resolve is logged and treated exactly like
                        // having no list.
                        String[] stringArray = configOwner.context.getResources().getStringArray(resourceId);
                        if (stringArray != null) {
                           list = Arrays.asList(stringArray);
                        } else {
                           list = null;
                        }
                     } catch (Resources.NotFoundException e) {
                        ServiceLogger configLogger = configOwner.serviceLogger;
                        AppContext.ensure(configLogger);
                        configLogger.errorLog.log(e, "Failed to load string array from metadata: resource not found");
                        list = null;
                     }
                  } else {
                     list = null;
                  }

                  // the list is only kept when it is absent or every entry is a valid event name
                  boolean keepList = true;
                  // An empty list is also dropped, after a warning. Example: with three names
                  // where the second fails isValidEventName, the loop stops at the second,
                  // keepList becomes false and safelistedEvents stays null.
                  if (list != null) {
                     if (list.isEmpty()) {
                        AppContext.ensure(identityLogger);
                        identityLogger.warningLog.log("Safelisted event list is empty. Ignoring");
                        keepList = false;
                     } else {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                           String eventName = (String) iterator.next();
                           AppUtils ownerUtils = identityOwner.utils;
                           AppContext.ensureNotNull(ownerUtils);
                           if (!ownerUtils.isValidEventName("safelisted event", eventName)) {
                              keepList = false;
                              break;
                           }
                        }
                     }
                  }
                  if (keepList) {
                     identityTask.safelistedEvents = list;
                  }

                  if (packageManager != null) {
                     // Stored as 1 or 0; without a package manager it is set to 0 without asking
                     // the checker.
                     identityTask.instantApp = InstantAppChecker.isInstantApp(context) ? 1 : 0;
                  } else {
                     identityTask.instantApp = 0;
                  }
                  identityTask.owner.initializedCount.incrementAndGet();
                  identityTask.initialized = true;

                  // The job manager is counted as a component before its guarded initialization,
                  // which fetches the platform job scheduler service.
                  JobManager jobManager = new JobManager(app, 1);
                  AppContext jobOwner = jobManager.owner;
                  jobOwner.componentCount++;
                  jobManager.register();
                  app.jobManager = jobManager;
                  if (!jobManager.initialized) {
                     jobManager.jobScheduler = (JobScheduler) jobOwner.context.getSystemService("jobscheduler");
                     jobOwner.initializedCount.incrementAndGet();
                     jobManager.initialized = true;
                     AppContext.ensure(logger);
                     LogUtil debugLog = logger.debugLog;
                     LogUtil noticeLog = logger.noticeLog;
                     LogUtil infoLog = logger.infoLog;
                     LogUtil errorLog = logger.errorLog;
                     config.getSdkVersion();
                     noticeLog.log(161000L, "App measurement initialized, version");
                     AppContext.ensure(logger);
                     noticeLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                     String appPackage = identity.getPackageName();
                     // isDebugApp compares this package with the configured debug package, and the
                     // notice explains either how to turn fast debug logging off or how to turn it
                     // on for this package.
                     if (utils.isDebugApp(appPackage, config.debugAppPackage)) {
                        AppContext.ensure(logger);
                        noticeLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                     } else {
                        AppContext.ensure(logger);
                        noticeLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(appPackage)));
                     }
                     AppContext.ensure(logger);
                     debugLog.log("Debug-level message logging enabled");
                     int componentCount = app.componentCount;
                     AtomicInteger initializedCount = app.initializedCount;
                     // A count mismatch is only logged; startup continues and started is set to
                     // true either way.
                     if (componentCount != initializedCount.get()) {
                        AppContext.ensure(logger);
                        errorLog.log(app.componentCount, initializedCount.get(), "Not all components initialized");
                     }
                     app.started = true;
                     long startTime = app.startTime;
                     EventManager eventManager = app.eventManager;
                     AppContext.ensure(worker);
                     worker.checkThread();
                     AppContext.ensureService(app.jobManager);
                     // Status 2 asks for a scheduled job. The receiver is registered when the
                     // trigger flag is on and trigger mode is 1, or when a job is needed, but the
                     // job is scheduled only in the second case. Example: flag off and status 2
                     // registers and schedules; flag on, mode 1 and status 0 registers only.
                     int jobStatus = app.jobManager.getJobStatus();
                     FeatureFlags.ensureLoaded();
                     boolean triggersEnabled = config.isEnabled(null, Flags.TRIGGER_URIS);
                     boolean scheduleJob = jobStatus == 2;
                     boolean triggerMode = false;
                     if (triggersEnabled) {
                        utils.checkThread();
                        triggerMode = utils.getTriggerMode() == 1L;
                     }
                     if (triggerMode || scheduleJob) {
                        utils.checkThread();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                        AppReceiver receiver = new AppReceiver(utilsOwner);
                        ReceiverRegistration.register(utilsOwner.context, receiver, filter, null);
                        ServiceLogger receiverLogger = utilsOwner.serviceLogger;
                        AppContext.ensure(receiverLogger);
                        receiverLogger.debugLog.log("Registered app receiver");
                        if (scheduleJob) {
                           AppContext.ensureService(app.jobManager);
                           app.jobManager.scheduleJob((Long) Flags.JOB_DELAY.get(null));
                        }
                     }

                     StringPreference appInstanceId = prefStore.appInstanceId;
                     ConsentSettings storedConsent = prefStore.getConsent();
                     int consentSource = storedConsent.source;
                     // Manifest defaults for ad and analytics storage win when either one is set
                     // and canOverride(-10, stored source) allows it, with the stored source read
                     // as 100 when absent. They then form a consent with source -10 that is
                     // applied with flag true. Otherwise, if an app id exists and the stored
                     // source is 0, 10, 30 or 40, an empty source -10 consent is set with flag
                     // false, and the stored consent is used.
                     ConsentValue adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                     ConsentValue analyticsStorage = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                     ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
                     ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
                     ConsentSettings manifestConsent;
                     if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                             && ConsentSettings.canOverride(-10, prefStore.getPrefs().getInt("consent_source", 100))) {
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_STORAGE, adStorage);
                        map.put(analyticsType, analyticsStorage);
                        manifestConsent = new ConsentSettings(map, -10);
                     } else {
                        if (!TextUtils.isEmpty(app.getIdentity().getGoogleAppId())
                                && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 40)) {
                           AppContext.ensureComponent(eventManager);
                           eventManager.setConsent(new ConsentSettings(-10), false);
                        }
                        manifestConsent = null;
                     }
                     if (manifestConsent != null) {
                        AppContext.ensureComponent(eventManager);
                        eventManager.setConsent(manifestConsent, true);
                     } else {
                        manifestConsent = storedConsent;
                     }
                     AppContext.ensureComponent(eventManager);
                     AppContext eventOwner = eventManager.owner;
                     // Whichever consent was chosen above is applied here: the manifest one or the
                     // one read from storage.
                     eventManager.applyConsent(manifestConsent);
                     prefStore.checkThread();
                     // The DMA source comes from the stored settings string; a missing string is
                     // passed to parse as null.
                     int dmaSource = DmaConsent.parse(prefStore.getPrefs().getString("dma_consent_settings", null)).source;
                     ConsentValue adPersonalization = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                     // The ad personalization default is only logged here; this block does not
                     // apply it.
                     if (adPersonalization != uninitialized) {
                        AppContext.ensure(logger);
                        infoLog.log(adPersonalization, "Default ad personalization consent from Manifest");
                     }
                     ConsentValue adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                     // Ad user data follows the same pattern as storage consent, but the fallback
                     // reset only covers stored sources 0 and 30.
                     if (adUserData != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                        AppContext.ensureComponent(eventManager);
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_USER_DATA, adUserData);
                        eventManager.setDmaConsent(new DmaConsent(map, -10, null, null), true);
                     } else if (!TextUtils.isEmpty(app.getIdentity().getGoogleAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                        AppContext.ensureComponent(eventManager);
                        eventManager.setDmaConsent(new DmaConsent(-10, null, null, null), true);
                     }

                     Boolean tcfEnabled = config.getBooleanMeta("google_analytics_tcf_data_enabled");
                     // TCF handling is on unless the metadata is explicitly false; a missing entry
                     // counts as enabled.
                     if (tcfEnabled == null || tcfEnabled) {
                        AppContext.ensure(logger);
                        debugLog.log("TCF client enabled.");
                        AppContext.ensureComponent(eventManager);
                        eventManager.checkThread();
                        ServiceLogger eventLogger = eventOwner.serviceLogger;
                        AppContext.ensure(eventLogger);
                        eventLogger.debugLog.log("Register tcfPrefChangeListener.");
                        // The handler and listener are created only when no listener exists yet,
                        // so later registrations reuse the same listener object.
                        if (eventManager.tcfListener == null) {
                           eventManager.tcfHandler = new TcfChangeHandler(eventManager, eventOwner);
                           eventManager.tcfListener = new TcfPreferenceListener(eventManager);
                        }
                        PreferenceStore ownerPrefs = eventOwner.prefStore;
                        AppContext.ensureNotNull(ownerPrefs);
                        ownerPrefs.getDefaultPrefs().registerOnSharedPreferenceChangeListener(eventManager.tcfListener);
                        AppContext.ensureComponent(eventManager);
                        eventManager.loadTcfData();
                     }

                     LongPreference firstOpenTime = prefStore.firstOpenTime;
                     // The first-open time is written only while the stored value is 0, which
                     // happens on the first run or after the app id reset below; it uses this
                     // app's start time.
                     if (firstOpenTime.get() == 0L) {
                        AppContext.ensure(logger);
                        infoLog.log(startTime, "Persisting first open");
                        firstOpenTime.set(startTime);
                     }
                     AppContext.ensureComponent(eventManager);
                     ConsentDiagnostics diagnostics = eventManager.consentDiagnostics;
                     // The diagnostics preference is cleared only when diagnostics are both active
                     // and ready.
                     if (diagnostics.isActive() && diagnostics.isReady()) {
                        PreferenceStore diagnosticsPrefs = diagnostics.owner.prefStore;
                        AppContext.ensureNotNull(diagnosticsPrefs);
                        diagnosticsPrefs.diagnosticsPref.set(null);
                     }

                     // When uploading is impossible, the problems are reported only if collection
                     // is enabled. The receiver and service checks are skipped for instant callers
                     // and service-side configs, and the final "Uploading is not possible" error
                     // is always logged in that case.
                     if (!app.canUpload()) {
                        if (app.isCollectionEnabled()) {
                           if (!utils.hasPermission("android.permission.INTERNET")) {
                              AppContext.ensure(logger);
                              errorLog.log("App is missing INTERNET permission");
                           }
                           if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                              AppContext.ensure(logger);
                              errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
                           }
                           Context appContext = app.context;
                           if (!PackageWrapper.of(appContext).isCallerInstant() && !config.isServiceSide()) {
                              if (!AppUtils.isReceiverEnabled(appContext)) {
                                 AppContext.ensure(logger);
                                 errorLog.log("AppMeasurementReceiver not registered/enabled");
                              }
                              if (!AppUtils.isServiceEnabled(appContext)) {
                                 AppContext.ensure(logger);
                                 errorLog.log("AppMeasurementService not registered/enabled");
                              }
                           }
                           AppContext.ensure(logger);
                           errorLog.log("Uploading is not possible. App measurement disabled");
                        }
                     } else {
                        // Compares the stored app id with the current one. Example: stored "A" and
                        // current "B" wipes the local state, then stores "B"; when no id is stored
                        // yet, "B" is just stored.
                        if (!TextUtils.isEmpty(app.getIdentity().getGoogleAppId())) {
                           String currentAppId = app.getIdentity().getGoogleAppId();
                           prefStore.checkThread();
                           String storedAppId = prefStore.getPrefs().getString("gmp_app_id", null);
                           boolean currentEmpty = TextUtils.isEmpty(currentAppId);
                           boolean storedEmpty = TextUtils.isEmpty(storedAppId);
                           if (!currentEmpty && !storedEmpty) {
                              Validation.checkNotNull(currentAppId);
                              if (!currentAppId.equals(storedAppId)) {
                                 AppContext.ensure(logger);
                                 noticeLog.log("Rechecking which service to use due to a GMP App Id change");
                                 prefStore.checkThread();
                                 prefStore.checkThread();
                                 Boolean measurementEnabled;
                                 // measurement_enabled is captured before clear removes every key,
                                 // then written back with a separate editor only if it existed;
                                 // both edits use apply, in that order.
                                 if (prefStore.getPrefs().contains("measurement_enabled")) {
                                    measurementEnabled = prefStore.getPrefs().getBoolean("measurement_enabled", true);
                                 } else {
                                    measurementEnabled = null;
                                 }
                                 SharedPreferences.Editor editor = prefStore.getPrefs().edit();
                                 editor.clear();
                                 editor.apply();
                                 if (measurementEnabled != null) {
                                    prefStore.checkThread();
                                    SharedPreferences.Editor enabledEditor = prefStore.getPrefs().edit();
                                    enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    enabledEditor.apply();
                                 }
                                 // After the preferences, the database, consent sync state,
                                 // first-open time and instance id are reset too, so no data tied
                                 // to the old app id survives.
                                 app.getDatabase().resetData();
                                 app.consentSyncTask.reset();
                                 app.consentSyncTask.restart();
                                 firstOpenTime.set(startTime);
                                 appInstanceId.set(null);
                              }
                           }
                           String newAppId = app.getIdentity().getGoogleAppId();
                           prefStore.checkThread();
                           SharedPreferences.Editor editor = prefStore.getPrefs().edit();
                           editor.putString("gmp_app_id", newAppId);
                           editor.apply();
                        }
                        // Without granted analytics storage the stored instance id is cleared, so
                        // the event manager receives null.
                        if (!prefStore.getConsent().isGranted(analyticsType)) {
                           appInstanceId.set(null);
                        }
                        AppContext.ensureComponent(eventManager);
                        String instanceId = appInstanceId.get();
                        eventManager.appInstanceId.set(instanceId);
                        // If the remote-config class cannot be loaded, any stored feature rollouts
                        // are cleared and traced; when the class loads, nothing changes.
                        try {
                           utilsOwner.context.getClassLoader()
                                   .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                           StringPreference rollouts = prefStore.featureRollouts;
                           if (!TextUtils.isEmpty(rollouts.get())) {
                              AppContext.ensure(logger);
                              logger.traceLog.log("Remote config removed with active feature rollouts");
                              rollouts.set(null);
                           }
                        }
                        if (!TextUtils.isEmpty(app.getIdentity().getGoogleAppId())) {
                           boolean collectionEnabled = app.isCollectionEnabled();
                           SharedPreferences prefs = prefStore.prefs;
                           // Deferred collection is written only when neither the preferences nor
                           // the config already set it, with the inverse of the enabled state;
                           // null preferences count as not containing the key.
                           if ((prefs == null ? true : !prefs.contains("deferred_analytics_collection"))
                                   && !config.isDeferredCollectionSet()) {
                              prefStore.setDeferredCollection(!collectionEnabled);
                           }
                           if (collectionEnabled) {
                              AppContext.ensureComponent(eventManager);
                              eventManager.enableCollection();
                           }
                           // With an app id present, the session timer starts and the service
                           // client is asked for the instance id and given the stored consent,
                           // whether or not collection is enabled.
                           SessionManager sessionManager = app.sessionManager;
                           AppContext.ensureComponent(sessionManager);
                           sessionManager.sessionTimer.start();
                           app.getServiceClient().fetchAppInstanceId(new AtomicReference<>());
                           app.getServiceClient().applyStoredConsent(prefStore.storedConsent.get());
                        }
                     }

                     FeatureFlags.ensureLoaded();
                     if (config.isEnabled(null, Flags.TRIGGER_URIS)) {
                        utils.checkThread();
                        if (utils.getTriggerMode() == 1L) {
                           // Delay = flag seconds × 1000 + jitter (0 to 4999) − time since boot,
                           // floored at 500 ms. Example: 60 s, jitter 2000, 30000 ms after boot
                           // gives 32000 ms, which is logged; long after boot the result goes
                           // negative and becomes 500, which is not logged.
                           long bootDelaySeconds = ((Integer) Flags.TRIGGER_BOOT_DELAY.get(null)).intValue();
                           int jitter = new Random().nextInt(5000);
                           long delay = Math.max(500L,
                                   bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                           if (delay > 500L) {
                              AppContext.ensure(logger);
                              infoLog.log(delay,
                                      "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                           }
                           AppContext.ensureComponent(eventManager);
                           eventManager.checkThread();
                           TriggerFetchTask fetcher = eventManager.triggerFetcher;
                           // The fetcher is created once and reused, so a later schedule call goes
                           // through the same instance.
                           if (fetcher == null) {
                              fetcher = new TriggerFetchTask(eventManager, eventOwner);
                              eventManager.triggerFetcher = fetcher;
                           }
                           fetcher.schedule(delay);
                        }
                     }
                     // initDone is set only after every step above has finished.
                     prefStore.initDone.set(true);
                  } else {
                     // Job manager already initialized; every earlier step in this run has already
                     // taken effect by the time this is raised.
                     Preconditions.illegalState("Can't initialize twice");
                  }
               } else {
                  // Identity already initialized; the random id and preference steps above have
                  // already run.
                  Preconditions.illegalState("Can't initialize twice");
               }
            } else {
               // Preferences already initialized; the random id above has already been set.
               Preconditions.illegalState("Can't initialize twice");
            }
         } else {
            // Random id already set, which is the first guarded step, so nothing after the task
            // registrations has run.
            Preconditions.illegalState("Can't initialize twice");
         }
         return;
      }
      default: {
         // Applies the continuation to the finished task's result. A TaskExecutionException whose
         // cause is an Exception fails the task with that cause, while any other cause puts the
         // wrapper on the completion source. CancellationException cancels the task, and every
         // other exception goes to the completion source.
         ContinuationTask task = (ContinuationTask) data;
         TaskCompletionSource completion = task.completion;

         Task result;
         try {
            result = task.continuation.then(((Task) target).getResult());
         } catch (TaskExecutionException e) {
            if (e.getCause() instanceof Exception) {
               task.fail((Exception) e.getCause());
               return;
            }

            completion.setException(e);
            return;
         } catch (CancellationException e) {
            task.cancel();
            return;
         } catch (Exception e) {
            completion.setException(e);
            return;
         }

         // A null continuation result becomes a NullPointerException on the completion source.
         // Otherwise the task itself is registered on the background executor as the success,
         // failure and cancel listener of the returned task.
         if (result == null) {
            completion.setException(new NullPointerException("Continuation returned null"));
         } else {
            Executor executor = Executors.background;
            result.addOnSuccessListener(executor, task);
            result.addOnFailureListener(executor, task);
            result.addOnCanceledListener(executor, task);
         }
         return;
      }
      }
   }

   /**
    * Only type 0 gets a custom form, with the billing request as its single value; every other
    * type uses the default Object form.
    */
   @Override
   public String toString() {
      switch(this.taskType) {
      case 0:
         ToStringHelper helper = new ToStringHelper(MultiTaskRunnable.class.getSimpleName());
         BillingRequest request = (BillingRequest) this.data;
         ValueNode node = new ValueNode();
         ((ValueNode) helper.tail).next = node;
         helper.tail = node;
         node.value = request;
         return helper.toString();
      default:
         return super.toString();
      }
   }
}
