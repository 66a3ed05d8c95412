/*
 * Runs one of several unrelated jobs, chosen by kind when the task is built. Kind 0 shows a body
 * part image and loads its JSON data into a scene. Kind 1 binds a service or passes the request to
 * an executor. Kind 2 loads a remote logging service, and kind 3 notifies view listeners. Kind 4
 * loads stored ad preferences, and any other kind stores a finished flag snapshot. payload and
 * host carry the two objects each job needs, and run casts them to the types that kind expects, so
 * a mismatched pair fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;

import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable11 implements Runnable {
   /**
    * Any value other than 0 to 4 takes the default branch.
    */
   public final int kind;
   public final Object payload;
   public final Object host;

   // Loads the persisted ad settings into the shared preference state.
   private final void initializePreferences() {
      PrefsState state = (PrefsState) this.payload;
      // Mode 0 is Context.MODE_PRIVATE; an editor is kept alongside for later writes.
      SharedPreferences preferences = ((Context) this.host).getSharedPreferences("admob", 0);
      SharedPreferences.Editor editor = preferences.edit();

      try {
         Object lock = state.lock;
         // Every field below is loaded under the state's lock, so code holding the same lock never
         // sees a half-loaded state.
         synchronized (lock) {
            state.prefs = preferences;
            state.editor = editor;
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            // Each read passes the field's current value as its default, so a missing key leaves
            // that field unchanged.
            state.useHttps = state.prefs.getBoolean("use_https", state.useHttps);
            state.contentUrlOptedOut = state.prefs.getBoolean("content_url_opted_out", state.contentUrlOptedOut);
            state.contentUrlHashes = state.prefs.getString("content_url_hashes", state.contentUrlHashes);
            state.gadIdless = state.prefs.getBoolean("gad_idless", state.gadIdless);
            state.contentVerticalOptedOut = state.prefs.getBoolean("content_vertical_opted_out", state.contentVerticalOptedOut);
            state.contentVerticalHashes = state.prefs.getString("content_vertical_hashes", state.contentVerticalHashes);
            state.versionCode = state.prefs.getInt("version_code", state.versionCode);
            // When both the flag and the registry's enabled switch are on, stored app settings are
            // ignored and replaced by an empty one with time 0.
            if ((Boolean) FeatureFlags2.appSettingsFlag.getValue() && FlagRegistry.instance.flags.enabled) {
               state.appSettings = new AppSettings("", 0L);
            } else {
               String settingsJson = state.prefs.getString("app_settings_json", state.appSettings.json);
               long lastUpdateMs = state.prefs.getLong("app_settings_last_update_ms", state.appSettings.lastUpdateMs);
               state.appSettings = new AppSettings(settingsJson, lastUpdateMs);
            }

            state.appLastBackgroundTimeMs = state.prefs.getLong("app_last_background_time_ms", state.appLastBackgroundTimeMs);
            state.requestInSessionCount = state.prefs.getInt("request_in_session_count", state.requestInSessionCount);
            state.firstAdRequestTimeMs = state.prefs.getLong("first_ad_req_time_ms", state.firstAdRequestTimeMs);
            state.neverPoolSlots = state.prefs.getStringSet("never_pool_slots", state.neverPoolSlots);
            state.displayCutout = state.prefs.getString("display_cutout", state.displayCutout);
            state.appMeasurementNpa = state.prefs.getInt("app_measurement_npa", state.appMeasurementNpa);
            state.sdAppMeasureNpa = state.prefs.getInt("sd_app_measure_npa", state.sdAppMeasureNpa);
            state.measurementTimestamp = state.prefs.getLong("", state.measurementTimestamp);
            state.inspectorInfo = state.prefs.getString("inspector_info", state.inspectorInfo);
            state.linkedDevice = state.prefs.getBoolean("linked_device", state.linkedDevice);
            state.linkedAdUnit = state.prefs.getString("linked_ad_unit", state.linkedAdUnit);
            state.inspectorUiStorage = state.prefs.getString("inspector_ui_storage", state.inspectorUiStorage);
            state.extraSetting = state.prefs.getString("", state.extraSetting);
            state.hasConsentForCookies = state.prefs.getInt("gad_has_consent_for_cookies", state.hasConsentForCookies);
            state.installReferrerReported = state.prefs.getBoolean("is_install_referrer_reported", state.installReferrerReported);
            state.totalInflightAdLimit = state.prefs.getInt("total_inflight_ad_limit", state.totalInflightAdLimit);
            state.defaultQueueCapacity = state.prefs.getInt("default_queue_capacity", state.defaultQueueCapacity);

            try {
               // A missing key gives an empty JSON object; malformed JSON keeps the previous value
               // and is only logged.
               state.nativeAdvancedSettings = new JSONObject(state.prefs.getString("native_advanced_settings", "{}"));
            } catch (JSONException e) {
               int logLevel = AdLogger.level;
               Logger2.safeLogThrowable("Could not convert native advanced settings to json object", e);
            }

            // Runs inside the lock, after every field is loaded.
            state.onPreferencesLoaded();
         }
      } catch (Throwable e) {
         AppGlobals.instance.exceptionReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
         AdLogger.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
      }
   }

   /**
    * payload and host must match the types the chosen kind casts them to.
    */
   public TaskRunnable11(Object payload, int kind, Object host) {
      this.kind = kind;
      this.payload = payload;
      this.host = host;
   }

   /**
    * Builds a kind 0 task that shows the named body part in the given scene.
    */
   public TaskRunnable11(BodyPartScene scene, String partName) {
      this.kind = 0;
      this.host = scene;
      this.payload = partName;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            BodyPartScene scene = (BodyPartScene) this.host;
            DrawableImage image = scene.partImage;
            DrawableSource source = scene.game.assets;
            String partName = (String) this.payload;
            image.setDrawable(source.getDrawable(partName));
            scene.partImage.pack();
            // The scene is marked ready once the image is set and packed, before it is positioned
            // and its part data is loaded.
            scene.ready = true;
            // Names match ignoring case; head, hand and organs are centered horizontally on the
            // bottom edge at y 0.
            if (partName.equalsIgnoreCase("head")) {
               BaseActor actor = scene.partImage;
               actor.setPosition(scene.app.viewport.width / 2.0F - actor.getWidth() / 2.0F, 0.0F);
            } else if (partName.equalsIgnoreCase("hand")) {
               BaseActor actor = scene.partImage;
               actor.setPosition(scene.app.viewport.width / 2.0F - actor.getWidth() / 2.0F, 0.0F);
            } else {
               boolean isOrgans = partName.equalsIgnoreCase("organs");
               DrawableImage actor = scene.partImage;
               if (isOrgans) {
                  actor.setPosition(scene.app.viewport.width / 2.0F - actor.getWidth() / 2.0F, 0.0F);
               } else {
                  // Any other part is centered in the viewport through ActorAlignX and
                  // PositionUtil.
                  float x = ActorAlignX.centeredX(actor, 2.0F, scene.app.viewport.width / 2.0F);
                  float centerY = scene.app.viewport.height / 2.0F;
                  PositionUtil.placeCentered(scene.partImage, 2.0F, centerY, actor, x);
               }
            }

            // A fresh list replaces the previous part data and is filled from json/<name>.json, so
            // "heart" loads json/heart.json.
            scene.parts = new PartList<>();
            String path = TextJoin.concat("json/", partName, ".json");
            scene.loadJson(scene.parts, path);
            return;
         }
         case 1: {
            BindRequest request = (BindRequest) this.payload;
            Executor executor = (BackgroundExecutor) this.host;
            AppGlobals globals = AppGlobals.instance;
            ServiceBinder binder = globals.serviceBinder;
            Context context = request.context;
            // Binds only when not already bound for this context, params and callback; otherwise a
            // SwitchRunnable built with 7 and the request goes to the executor.
            if (!binder.isBound(context, request.params, request.callback)) {
               globals.serviceBinder.bind(context, request.params, request.callback);
            } else {
               executor.execute(new SwitchRunnable(7, request));
            }
            return;
         }
         case 2: {
            BoolFlag flag = FeatureFlags.enableClearcutLogger;
            boolean enabled = (Boolean) FlagRegistry.instance.flags.get(flag);
            Context context = (Context) this.host;
            ClearcutHolder holder = (ClearcutHolder) this.payload;
            // With the flag off, the holder is left untouched.
            if (enabled) {
               try {
                  ClearcutService service;
                  // Any failure while loading the remote logger is reported as a load failure.
                  try {
                     IBinder binder = (IBinder) DynamiteLoader.load(context)
                           .instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                     int stubVersion = ClearcutServiceStub.descriptorVersion;
                     // A null binder gives a null service, so the initialize call below throws
                     // NullPointerException, which is caught and logged like a load failure.
                     if (binder == null) {
                        service = null;
                     } else {
                        // A service in the same process is used directly; otherwise calls go
                        // through a proxy over the binder.
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                        service = local instanceof ClearcutService ? (ClearcutService) local
                              : new ClearcutServiceProxy(binder, "com.google.android.gms.ads.clearcut.IClearcut");
                     }
                  } catch (Exception e) {
                     throw new DynamiteLoadException(e);
                  }

                  holder.service = service;
                  RemoteObjectWrapper wrapper = new RemoteObjectWrapper<>(context);
                  holder.service.initialize(wrapper);
                  // loaded becomes true only after initialize succeeds.
                  holder.loaded = true;
                  return;
               } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
                  Logger2.debug("Cannot dynamite load clearcut");
               }
            }
            return;
         }
         case 3: {
            ViewTracker tracker = (ViewTracker) this.payload;
            View view = (View) this.host;
            // Each registered listener sees the view first, then the fallback listener does as
            // well.
            for (ViewListener listener : (Collection<ViewListener>) tracker.listeners.values()) {
               listener.onView(view);
            }
            tracker.fallback.onView(view);
            return;
         }
         case 4:
            initializePreferences();
            return;
         default: {
            FlagSnapshotStore store = (FlagSnapshotStore) this.payload;
            SettableResult.Pending future = (SettableResult.Pending) this.host;
            Throwable failure;
            try {
               // The future must already be done; a failed or cancelled one lands in the catch
               // blocks below.
               FlagSnapshot snapshot = (FlagSnapshot) FutureUtil.getDone(future);
               IntPair2 pair = new IntPair2(6, 2);
               SnapshotState state = new SnapshotState(snapshot, pair);
               boolean alwaysUpdate = store.alwaysUpdate;
               stored: {
                  SnapshotState current;
                  compare: {
                     // Without alwaysUpdate, the existing snapshot is checked outside the lock and
                     // again inside it, so two threads cannot both store a first snapshot.
                     if (alwaysUpdate || (current = store.snapshot) == null) {
                        synchronized (store) {
                           if (!alwaysUpdate) {
                              current = store.snapshot;
                              if (current != null) {
                                 break compare;
                              }
                           }
                           // Storing counts one update and skips the comparison below.
                           store.snapshot = state;
                           ((AtomicInteger) store.counters.updates).incrementAndGet();
                           break stored;
                        }
                     }
                  }
                  // A differing snapshot only notifies the listener.
                  if (!current.contents.equals(state.contents)) {
                     SnapshotListener listener = (SnapshotListener) store.context.listener.get();
                     if (listener != null) {
                        listener.onChanged();
                     }
                     return;
                  }
               }
               // Only with alwaysUpdate is the snapshot persisted, and a write failure goes to
               // SnapshotFailureHandler on the context's executor.
               if (store.alwaysUpdate) {
                  FlagContext flagContext = store.context;
                  FluentResult written = ((SnapshotStorage) flagContext.storage.get()).write(snapshot.toProto());
                  SnapshotFailureHandler handler = new SnapshotFailureHandler(store);
                  TaskExecutor taskExecutor = flagContext.executor();
                  int marker = CatchingFutureBase.marker;
                  CatchingFutureBase.Catching catching = new CatchingFutureBase.Catching<>(written, Throwable.class, handler);
                  written.addListener(catching, ExecutorUtil.propagating(taskExecutor, catching));
               }
               return;
            } catch (ExecutionException e) {
               failure = e;
            } catch (CancellationException e) {
               failure = e;
            }

            // Failures caused by SecurityException are not logged; any other failure logs a
            // warning naming the config package.
            if (!(failure.getCause() instanceof SecurityException)) {
               String configPackage = store.configPackage;
               // String.valueOf turns a null package into "null", and the 64 extra characters
               // leave room for the fixed text.
               int length = String.valueOf(configPackage).length();
               Log.w("FlagStore",
                     BuilderUtil.appendAll(new StringBuilder(length + 64), "Unable to update local snapshot for ", configPackage,
                           ", may result in stale flags."), failure);
            }
            return;
         }
      }
   }
}
