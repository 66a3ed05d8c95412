/*
 * Runs one of many unrelated small jobs, chosen by code, against target, which each branch casts
 * to the one type it expects. Codes 0 to 22 have their own branches; any other value falls through
 * to the storage-info load in default. The branches cover game-screen animations and sounds,
 * controller setup, handing work to background executors, WebView profile loading, event
 * reporting, app set ID expiry and deferred deep-link retries. The creator must pair code and
 * target correctly, since a mismatched target fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import androidx.webkit.ProfileStore;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import java.util.Random;

public final class LevelAction implements Runnable {
    public final int code;
    public final Object target;

    public LevelAction(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    /**
     * Calls flush while holding holder.lock, so the flush never overlaps other code synchronized
     * on that lock; the lock is released when the block exits, even on an exception.
     */
    private final void flushAndUnlock() {
        SyncHolder holder = (SyncHolder) target;
        synchronized (holder.lock) {
            holder.flush();
        }
    }

    @Override
    public final void run() {
        int code = this.code;
        // store, volume and index are scratch locals shared by the branches; index starts at 0 on
        // every run and serves as the loop counter in cases 2 and 15.
        ProfileStore store = null;
        float volume = 0.0F;
        int index = 0;

        switch (code) {
            case 0: {
                AudiobookScreen screen = (AudiobookScreen) target;
                // Once disposed is set, the animation is not added at all.
                if (!screen.disposed) {
                    Actor actor = screen.autoPlayCheckbox;
                    MoveByAction duration = Actions.moveBy(0.0F, 4.0F, 0.1F, Interpolation.swingOut);
                    DelayAction delay = Actions.delay(0.3F);
                    // The drop distance is the back button's height plus 4 units, negated to move
                    // down; a 60-unit button gives -64.
                    float targetY = -screen.backButton.getHeight() - 4.0F;
                    Interpolation easing = Interpolation.swingIn;
                    // The sequence rises 4 units in 0.1 s with swingOut, holds for 0.3 s, then
                    // falls by targetY over 0.3 s with swingIn.
                    SequenceAction sequence = Actions.sequence(duration, delay, Actions.moveBy(0.0F, targetY, 0.3F, easing));
                    // The 0.4 s delay, a swingIn scale to 0.7 over 0.3 s and the sequence are
                    // passed together to ActionFactory.combine.
                    actor.addAction(ActionFactory.combine(0.0F, 0.0F, Actions.delay(0.4F), Actions.scaleTo(0.7F, 0.7F, 0.3F, easing), sequence));
                }
                return;
            }

            case 1: {
                FunPaintScreen screen = (FunPaintScreen) target;
                ParticleEffectActor effect = screen.starUpEffect;
                float x = screen.eraserToggle.getX();
                float y = screen.eraserToggle.getY();
                // Places the effect at the eraser toggle's left x and vertical middle; with y 100
                // and height 40, the effect sits at 120.
                effect.setPosition(x, screen.eraserToggle.getHeight() / 2.0F + y);
                screen.starUpEffect.setColor(Palette.TINT);
                screen.starUpEffect.effect.start();
                return;
            }

            case 2: {
                MatchingGameScreen screen = (MatchingGameScreen) target;
                MainScreen app = screen.app;
                int particleIndex = 0;
                // Starts every star particle effect before the level card is shaken.
                while (true) {
                    Array particles = screen.starParticles;
                    if (particleIndex >= particles.size) {
                        break;
                    }
                    ((ParticleEffectActor) particles.get(particleIndex)).effect.start();
                    particleIndex++;
                }

                // currentLevel counts from 1, so level 1 uses element 0 of levelCards.
                Actor level = (Group) screen.levelCards.get(screen.currentLevel - 1);
                SequenceAction effects = Actions.sequence();
                // Shake the level icon with random offsets before settling it back in place
                for (; index < 16; index++) {
                    Random random = MathUtils.random;
                    // Each step jitters by (r - 0.5) × 2.6, up to ±1.3 units per axis, around the
                    // position read when the step is built. The 16 steps of 0.03 s take 0.48 s.
                    effects.addAction(Actions.moveTo(level.getX() + (random.nextFloat() - 0.5F) * 1.3F * 2.0F, level.getY() + (random.nextFloat() - 0.5F) * 1.3F * 2.0F, 0.03F, null));
                }
                // The final move returns the card to its starting position, bringing the whole
                // shake to 0.51 s.
                effects.addAction(Actions.moveTo(level.getX(), level.getY(), 0.03F, null));
                level.addAction(effects);

                AssetManager assetManager = app.assets.assetManager;
                // The high-score sound plays only when findAsset returns non-null for it;
                // otherwise this step is silent.
                if (AlignHelper.findAsset(new StringBuilder(app.getSoundDirectory()), "/highScore", app, assetManager) != null) {
                    AssetManager assetManager2 = app.assets.assetManager;
                    AssetFactory.create(new StringBuilder(app.getSoundDirectory()), "/highScore", app, assetManager2, Sound.class).play();

                }
                return;
            }

            case 3: {
                CricketMenuScreen screen = (CricketMenuScreen) target;
                // Same animation as case 0, applied to musicToggle and measured from this screen's
                // back button.
                if (!screen.disposed) {
                    Actor actor = screen.musicToggle;
                    MoveByAction duration = Actions.moveBy(0.0F, 4.0F, 0.1F, Interpolation.swingOut);
                    DelayAction delay = Actions.delay(0.3F);
                    float targetY = -screen.backButton.getHeight() - 4.0F;
                    Interpolation easing = Interpolation.swingIn;
                    SequenceAction sequence = Actions.sequence(duration, delay, Actions.moveBy(0.0F, targetY, 0.3F, easing));
                    actor.addAction(ActionFactory.combine(0.0F, 0.0F, Actions.delay(0.4F), Actions.scaleTo(0.7F, 0.7F, 0.3F, easing), sequence));
                }
                return;
            }

            case 4: {
                GameTwoScreen screen = (GameTwoScreen) target;
                Sound sound = screen.rewardSound;
                // rewardSound may be null; the chick frame and the disabled play button are
                // applied either way.
                if (sound != null) {
                    sound.play();
                }
                screen.chickActor.setFrame(1, 1);
                screen.playButton.setDisabled(true);
                return;
            }

            case 5:
                ((AlphabetGameScreen) target).starActorGroup.changeMouth("e", MainScreen.fontFactory.mouthDuration());

                return;

            case 6: {
                FamilyTreeScreen screen = (FamilyTreeScreen) target;
                TrailEffect lineDrawer = screen.lineDrawer;
                Array<TreeNode> bodies = screen.bodies;
                // Draws one trail from body 15 to body 19 in lineColor, so bodies needs at least
                // 20 entries or get throws.
                lineDrawer.addTrail(
new float[][]{{bodies.get(15).position.x, bodies.get(15).position.y}, {bodies.get(19).position.x, bodies.get(19).position.y}}, screen.lineColor);
                return;
            }

            case 7: {
                BoardScreen screen = (BoardScreen) target;
                // Board and HUD are reset before controls and hints are turned back on.
                screen.resetBoard();
                screen.resetHud();
                screen.setControlsEnabled(true);
                screen.setHintsVisible(true);
                return;
            }
            case 8:
               ((DeferredTask) this.target).execute();
               return;
            case 9: {
               ScreenHolder holder = (ScreenHolder) this.target;
               ViewController controller = holder.controller;
               // A null controller makes this branch a no-op.
               if (controller != null) {
                  controller.initialize();
               }
               return;
            }
            case 10: {
                ControllerOwner owner = (ControllerOwner) target;
                ViewController controller = owner.controller;
                if (controller != null) {
                    // initialized is set only after initialize returns, so an exception there
                    // leaves it false and initialize is tried again on the next run. refresh runs
                    // on every run that has a controller.
                    if (!owner.initialized) {
                        controller.initialize();
                        owner.initialized = true;
                    }
                    owner.controller.refresh();
                }
                return;
            }

            case 11:
                ((WebViewHost) this.target).destroy();
                return;
            case 12: {
               ExecutorProvider provider = (ExecutorProvider) this.target;
               ConfigSource eventLogging = provider.settings;
               // Taken before the lookup, so the reported time covers both the reflective lookups
               // and profile creation.
               long loadStartTime = SystemClock.elapsedRealtime();
               if (WebFeatures.isSupported("MULTI_PROFILE")) {
                  lookup: {
                     try {
                        // A successful lookup breaks out of the labeled block and skips the
                        // fallback; any listed failure is logged and falls through to it.
                        store = (ProfileStore) ProfileStore.class.getDeclaredMethod("getInstance", (Class<?>[]) null)
                              .invoke(null, (Object[]) null);
                        break lookup;
                     } catch (NoSuchMethodException | InvocationTargetException | IllegalStateException
                              | IllegalAccessException | ClassCastException e) {
                        String message = String.valueOf(e.getMessage());
                        int maxChunk = Logger2.MAX_CHUNK;
                        AdsLog.debug("Unable to get ProfileStore instance: ".concat(message));
                     }
                     // Fall back to the companion class generated for the interface's static method
                     try {
                        store = (ProfileStore) Class.forName("androidx.webkit.ProfileStore$-CC")
                              .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                     } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException
                              | IllegalStateException | IllegalAccessException | ClassCastException e) {
                        AdsLog.debug("Unable to get ProfileStore instance: ".concat(String.valueOf(e.getMessage())));
                     }
                  }

                  // store stays null only if both lookups failed or returned null.
                  if (store != null) {
                     // Creates or fetches the named profile. If the load-report flag is on, it
                     // then sends the elapsed milliseconds as a string, e.g. "12" for a 12 ms
                     // load.
                     store.getOrCreateProfile("GMA_WEBVIEW_PROFILE");
                     BooleanFlag flag = FeatureFlags.REPORT_WEBVIEW_PROFILE_LOAD;
                     if ((Boolean) ConfigHolder5.instance.flagReader.read(flag)) {
                        long elapsed = SystemClock.elapsedRealtime() - loadStartTime;
                        EventBuilder event = eventLogging.newEvent();
                        event.put("action", "webview_p_l");
                        event.put("webview_p_l", Long.toString(elapsed));
                        event.send();
                     }
                  } else {
                     // With no instance, a warning is logged and, under the same flag, a failure
                     // event is sent instead of the timing event.
                     int maxChunk = Logger2.MAX_CHUNK;
                     AdsLog.warn("WebViewCompat failure: No instance");
                     BooleanFlag flag = FeatureFlags.REPORT_WEBVIEW_PROFILE_LOAD;
                     if ((Boolean) ConfigHolder5.instance.flagReader.read(flag)) {
                        EventBuilder event = eventLogging.newEvent();
                        event.put("action", "webview_p_f");
                        event.put("webview_p_f", "No instance");
                        event.send();
                     }
                  }
               } else {
                  // When MULTI_PROFILE is unsupported, only a debug line is logged and no event is
                  // sent.
                  int maxChunk = Logger2.MAX_CHUNK;
                  AdsLog.debug("WebViewFeature.MULTI_PROFILE is not supported");
               }
               return;
            }

            case 13: {
               ExecutorHolder holder = (ExecutorHolder) target;
               // The holder is wrapped with selector 10 and run on its backgroundExecutor instead
               // of on this thread.
               DispatchRunnable4 executor = new DispatchRunnable4(10, holder);
               holder.backgroundExecutor.execute(executor);
               return;
            }
            case 14: {
               ResumeHandler handler = (ResumeHandler) target;
               // Same hand-off as case 13, with selector 15 on the handler's executor.
               TaskRunnable5 executor = new TaskRunnable5(15, handler);
               handler.backgroundExecutor.execute(executor);
               return;
            }
            case 15: {
               MobileAdsInitializer initializer = (MobileAdsInitializer) target;
               InitEventLog signals = initializer.signalsProvider;
               // Under the signals lock, the check and the setting of finishedReported cannot
               // interleave with another run of this branch, so two runs cannot both add
               // init_finished.
               synchronized (signals) {
                  BooleanFlag flag = FeatureFlags.REPORT_INIT_FINISHED;
                  ConfigHolder5 configHolder = ConfigHolder5.instance;
                  Boolean enabled = (Boolean) configHolder.flagReader.read(flag);

                  if (enabled && !signals.finishedReported) {
                     HashMap map = signals.newEventMap();
                     map.put("action", "init_finished");
                     ArrayList events = signals.pendingEvents;
                     events.add(map);
                     // size is read after the add, so the loop reports every pending event,
                     // including the new one, in list order; two queued events plus this one make
                     // three reports.
                     int size = events.size();
                     while (index < size) {
                        Object element = events.get(index);
                        index++;
                        Map entry = (Map) element;
                        signals.sink.report(entry);
                     }
                     signals.finishedReported = true;
                  }
               }

               // These two steps run whether or not the event was reported.
               initializer.flagsProvider.refresh();
               initializer.fallbackUsed = true;
               return;
            }

            case 16:
               flushAndUnlock();
               return;

            case 17:
               ((SessionManager) target).loader.callback.onFailure(MessageFactory.create(4, null, null));
               return;

            case 18: {
               DispatchHolder holder = (DispatchHolder) target;
               // Same hand-off as case 13, with selector 17 on the holder's executor.
               DispatchRunnable2 executor = new DispatchRunnable2(17, holder);
               holder.backgroundExecutor.execute(executor);
               return;
            }

            case 19: {
               TimingReporter reporter = (TimingReporter) target;
               // Each proxy is optional and handled on its own, so a RemoteException from the
               // first is logged and the second is still tried.
               BaseRemoteProxy proxy = reporter.primaryProxy;
               if (proxy != null) {
                  try {
                     ParcelableEntry info = (ParcelableEntry) reporter.pendingEntry.get();
                     Parcel parcel = proxy.obtainParcel();
                     ParcelHelper.writeParcelable(parcel, info);
                     // Both calls use transaction code 2; the primary one carries the pending
                     // entry and the secondary one carries the error message string.
                     proxy.transact(parcel, 2);
                  } catch (RemoteException exception) {
                     int maxLength = Logger2.MAX_CHUNK;
                     AdsLog.warn("Failed to call onAdsExhausted");
                  }
               }

               BaseRemoteProxy proxy2 = reporter.secondaryProxy;
               if (proxy2 != null) {
                  try {
                     String jsonError = reporter.errorMessage;
                     Parcel parcel = proxy2.obtainParcel();
                     parcel.writeString(jsonError);
                     proxy2.transact(parcel, 2);
                  } catch (RemoteException exception) {
                     int maxLength = Logger2.MAX_CHUNK;
                     AdsLog.warn("Failed to call onAdsExhausted");
                  }
               }
               return;
            }

            case 20: {
                ViewabilityCallback listener = (ViewabilityCallback) target;
                AtomicBoolean pending = listener.pending;
                AudioManager audio = listener.audioManager;
                // Stream 3 is AudioManager.STREAM_MUSIC.
                int streamVolume = audio.getStreamVolume(3);
                int streamMaxVolume = audio.getStreamMaxVolume(3);

                // Volume is the ratio of current to maximum, capped at 1; a zero maximum or zero
                // current volume leaves it at 0. For example, 7 of 15 gives about 0.467.
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    volume = (float) streamVolume / streamMaxVolume;
                    if (volume > 1.0F) {
                        volume = 1.0F;
                    }
                }

                // pending is cleared on every run, whether or not the volume changed.
                pending.set(false);
                Float boxedVolume = volume;
                // getAndSet stores the new volume and returns the previous one. The handler gets
                // an update only when the value changed, so repeated equal readings post nothing.
                if (((Float) listener.lastVolume.getAndSet(boxedVolume)).floatValue() != volume) {
                    VolumeUpdateRunnable update = new VolumeUpdateRunnable(this, volume);
                    listener.handler.post(update);
                }
                return;
            }

            case 21: {
                Context context = ((AppSetStore) target).context;
                // A last-used time of -1 means none was recorded; then there is no expiry and
                // nothing is cleared.
                long lastUsed = AppSetStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                long expiry;
                // The app set ID expires 390 days after it was last used
                if (lastUsed != -1L) {
                   // 390 days × 86,400,000 ms gives 33,696,000,000 ms.
                   expiry = lastUsed + 33696000000L;
                } else {
                   expiry = -1L;
                }

                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    // Both removals use commit, which writes synchronously and returns success.
                    // The second removal runs even if the first failed, and each failure is logged
                    // separately.
                    if (!AppSetStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                        String message = String.valueOf(context.getPackageName());
                        Log.e("AppSet", message.length() != 0 ? "Failed to clear app set ID generated for App ".concat(message) : new String("Failed to clear app set ID generated for App "));
                    }

                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String message = String.valueOf(context.getPackageName());
                        Log.e("AppSet", message.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(message) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }

            case 22: {
                EventLogger logger = (EventLogger) target;
                logger.ensureWorkerThread();
                AppContext appContext = logger.appContext;
                PreferenceStore preferences = appContext.preferences;
                ServiceLogger serviceLogger = appContext.serviceLogger;
                AppContext.checkPreferences(preferences);
                ChannelState fetchState = preferences.deepLinkRetrieved;
                if (!fetchState.get()) {
                    LongPreference retries = preferences.deepLinkRetries;
                    // retryCount is the value before this attempt and the counter is raised before
                    // deciding, so counts 0 to 4 each schedule a fetch and the run that reads 5
                    // gives up.
                    long retryCount = retries.getValue();
                    retries.setValue(1L + retryCount);

                    if (retryCount >= 5L) {
                        AppContext.checkLogger(serviceLogger);
                        serviceLogger.errorChannel.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                        // Marking the link retrieved stops further attempts; later runs take the
                        // already-retrieved path.
                        fetchState.set(true);
                    } else {
                        DeepLinkFetcher fetcher = logger.deepLinkFetcher;
                        // The fetcher is created once, cached on the logger, and scheduled with no
                        // delay.
                        if (fetcher == null) {
                            fetcher = new DeepLinkFetcher(logger, appContext);
                            logger.deepLinkFetcher = fetcher;
                        }
                        fetcher.schedule(0L);
                    }
                } else {
                    AppContext.checkLogger(serviceLogger);
                    serviceLogger.debugChannel.log("Deferred Deep Link already retrieved. Not fetching again.");
                }
                return;
            }

            default: {
                StorageInfoTask task = (StorageInfoTask) target;
                try {
                    StorageInfoLoader.load(task);
                } catch (Exception e) {
                    // Any exception from the load is swallowed, and it is logged only when the tag
                    // allows DEBUG, which is level 3.
                    if (Log.isLoggable("StorageInfoHandler", 3)) {
                        Log.d("StorageInfoHandler", "Failed to get storage info from GMS", e);
                    }
                }
            }
        }
    }
}
