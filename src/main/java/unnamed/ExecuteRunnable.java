/*
 * One Runnable type that performs many unrelated deferred actions. The kind given at construction
 * selects a branch in run, which casts target to the type that branch expects and acts on it.
 * Kinds 0 to 18 each have their own branch, and any other kind treats target as a DeferredAction.
 * The target must match the kind, or the cast throws ClassCastException when the runnable
 * executes. Several branches change state on the target, and some lock the target's own monitor
 * objects.
 */
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public final class ExecuteRunnable implements Runnable {
    /**
     * Fixed at construction; decides which branch run takes every time it executes.
     */
    public final int kind;
    /**
     * The object acted on; its runtime type must fit the branch chosen by kind.
     */
    public final Object target;

    public ExecuteRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SpinningTile) target).setOrigin(12);
                return;
            case 1: {
                SubtractionGameScreen screen = (SubtractionGameScreen) target;
                MainScreen game = screen.game;
                // Restores the backdrop and mute button to full scale and the sunburst to 0.9
                // before the optional sound.
                screen.backdrop.setScale(1.0F);
                screen.muteButton.setScale(1.0F);
                screen.sunburst.setScale(0.9F);
                // The sound is fetched and played only when muteToggled is true and isLoaded
                // reports the "/yay" asset present.
                if (screen.muteToggled) {
                    AssetManager registry = game.assets.assetManager;
                    if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/yay", game, registry, Sound.class)) {
                        AssetManager sound = game.assets.assetManager;
                        Sound yay = AssetFactory.create(
                                new StringBuilder(game.getSoundDirectory()), "/yay", game, sound, Sound.class);
                        yay.play();
                    }
                }
                return;
            }
            case 2: {
                GameTwoScreen screen = (GameTwoScreen) target;
                // Sets the rotation flag and makes the first trail actor visible through an
                // action, so the change lands when the actor runs its actions, not at this line.
                screen.cardRotating = true;
                screen.trailActor1.addAction(Actions.visible(true));
                screen.sparkleActor1.setIndex(0);
                return;
            }
            case 3: {
                LevelSelectScreen screen = (LevelSelectScreen) target;
                // Shows the message dialog and re-enables touch in the same step.
                screen.messageDialog.setVisible(true);
                screen.touchEnabled = true;
                return;
            }
            case 4: {
                AlphabetGameScreen screen = (AlphabetGameScreen) target;
                // Lifts the countdown pause on every run; the star animation starts only when
                // situation is 0.
                screen.pauseCountDown = false;
                if (screen.situation == 0) {
                    screen.starActorGroup.playAnimation(0, 1);
                }
                return;
            }
            case 5: {
                FamilyTreeScreen screen = (FamilyTreeScreen) target;
                Image treeImage = screen.treeImage;
                // Swaps in the atlas drawable, then pack resizes the image to it. pack must come
                // before the height reads below, which would otherwise see the old size.
                treeImage.setDrawable(screen.assetSource.atlas.getDrawable("familyTree"));
                treeImage.pack();
                screen.canTap = true;
                System.out.println("tt0: familyTree");
                System.out.println("boy: " + screen.treeImage.getHeight());
                Image actor = screen.treeImage;
                float centerX = ActorAlignX.alignX(actor, 2.0F, screen.viewport.getViewport().getWorldWidth() / 2.0F);
                // Vertical centering is half the world height minus half the image height, for
                // example 480 / 2 - 300 / 2 = 90.
                float centerY = screen.viewport.getViewport().getWorldHeight() / 2.0F - screen.treeImage.getHeight() / 2.0F;
                actor.setPosition(centerX, centerY);
                // Assigns a fresh Array to bodyShapes before loading shapes from the JSON file
                // into it, so bodies from an earlier load are not kept.
                screen.loadBodies(screen.bodyShapes = new Array<>(), "json/familyTree.json");
                return;
            }
            case 6:
                ((ChickSprite2) target).setOrigin(4);
                return;
            case 7: {
                SparklingStarMenuScreen screen = (SparklingStarMenuScreen) target;
                Sound effect = screen.introSound;
                // When the intro sound is null nothing plays; otherwise it plays at volume 0.4.
                if (effect != null) {
                    effect.play(0.4F);
                }
                return;
            }
            case 8: {
                MathQuizDialog dialog = (MathQuizDialog) target;
                // The question is generated first, then the choices are built for it, and only
                // then is active set.
                dialog.generateQuestion();
                dialog.updateChoices();
                dialog.active = true;
                return;
            }
            case 9:
                ((Refreshable) target).refresh();
                return;
            case 10: {
                ScreenHost host = (ScreenHost) target;
                ScreenController controller = host.controller;
                if (controller != null) {
                    // Hides the controller only while controllerHidden is false and records that
                    // it did; show runs on every call once a controller exists.
                    if (!host.controllerHidden) {
                        controller.hide();
                        host.controllerHidden = true;
                    }
                    host.controller.show();
                }
                return;
            }
            case 11: {
                ScreenController controller = ((ScreenHolder) target).controller;
                // Kinds 11 and 12 pause or dispose the holder's controller, and do nothing when it
                // is null.
                if (controller != null) {
                    controller.pause();
                }
                return;
            }
            case 12: {
                ScreenController controller = ((ScreenHolder) target).controller;
                if (controller != null) {
                    controller.dispose();
                }
                return;
            }
            case 13: {
                InspectorInfoTask task = (InspectorInfoTask) target;
                ScriptRunner runner = task.scriptRunner;
                PriorityHolder priority = task.priorityHolder;
                JSONObject json;
                // All reads and writes of the PriorityHolder fields happen while holding its
                // monitor, including the networkExtras reset below.
                synchronized (priority) {
                    json = new JSONObject();
                    try {
                        json.put("platform", "ANDROID");
                        // A null or empty sdkVersion leaves the key out; otherwise it is prefixed,
                        // so "7" becomes "afma-sdk-a-v7". The builder capacity is the exact sum of
                        // both lengths.
                        String sdkVersion = priority.sdkVersion;
                        if (!TextUtils.isEmpty(sdkVersion)) {
                            String v = "afma-sdk-a-v";
                            int len = v.length() + String.valueOf(sdkVersion).length();
                            StringBuilder sb = new StringBuilder(len);
                            sb.append(v);
                            sb.append(sdkVersion);
                            String version = sb.toString();
                            json.put("sdkVersion", version);
                        }
                        json.put("internalSdkVersion", priority.internalSdkVersion);
                        json.put("osVersion", Build.VERSION.RELEASE);
                        json.put("adapters", priority.adapters.toJson());
                        ConfigHolder5 holder = ConfigHolder5.instance;
                        BooleanFlag pluginEnabled = FeatureFlags.pluginEnabled;
                        // Each boolean feature flag read from the config gates one optional group
                        // of keys: plugin, serverData, openAction with gesture, and uiStorage.
                        boolean isEnabled = (Boolean) holder.config.get(pluginEnabled);
                        if (isEnabled) {
                            String plugin = AppGlobals.current.services.pluginName;
                            if (!TextUtils.isEmpty(plugin)) {
                                json.put("plugin", plugin);
                            }
                        }
                        // Expiry is compared in seconds. With expiry 1000 and now 1200,
                        // networkExtras is reset to "{}" before it is written, and the reset stays
                        // in the holder.
                        long expirationTimeSeconds = priority.expiry;
                        AppGlobals app = AppGlobals.current;
                        app.getClass();
                        long nowSeconds = System.currentTimeMillis() / 1000L;
                        if (expirationTimeSeconds < nowSeconds) {
                            priority.networkExtras = "{}";
                        }
                        json.put("networkExtras", priority.networkExtras);
                        json.put("adSlots", priority.getAdSlots());
                        json.put("appInfo", priority.appInfo.toJson());
                        String cld = app.services.getSettings().getConfig().cld;
                        // cld is parsed as a JSON object; a malformed string throws JSONException,
                        // which stops the filling at that point.
                        if (!TextUtils.isEmpty(cld)) {
                            json.put("cld", new JSONObject(cld));
                        }
                        boolean serverDataEnabled = (Boolean) holder.config.get(FeatureFlags.serverDataEnabled);
                        if (serverDataEnabled) {
                            JSONObject serverData = priority.serverData;
                            if (serverData != null) {
                                String s = serverData.toString();
                                String prefix = "Server data: ";
                                int len2 = prefix.length() + s.length();
                                StringBuilder sb2 = new StringBuilder(len2);
                                sb2.append(prefix);
                                sb2.append(s);
                                String serverDebug = sb2.toString();
                                int max = Logger2.MAX_CHUNK;
                                AdsLog.debug(serverDebug);
                                json.put("serverData", priority.serverData);
                            }
                        }
                        boolean openActionEnabledVal = (Boolean) holder.config.get(FeatureFlags.openActionEnabled);
                        if (openActionEnabledVal) {
                            json.put("openAction", priority.openAction);
                            json.put("gesture", priority.gesture);
                        }
                        boolean registeredTestDevice = app.testDevices.isRegistered();
                        json.put("isGamRegisteredTestDevice", registeredTestDevice);
                        DeviceInfo deviceInfo = Environment.instance.deviceInfo;
                        json.put("isSimulator", DeviceInfo.isSimulator());
                        boolean uiStorageEnabledVal = (Boolean) holder.config.get(FeatureFlags.uiStorageEnabled);
                        if (uiStorageEnabledVal) {
                            json.put("uiStorage", new JSONObject(priority.uiStorage));
                        }
                        StringFlag gmaDiskFlag = FeatureFlags.gmaDiskEnabled;
                        // String flags count as enabled when non-empty; each one adds the contents
                        // of its matching disk cache.
                        if (!TextUtils.isEmpty((CharSequence) holder.config.get(gmaDiskFlag))) {
                            json.put("gmaDisk", priority.gmaDiskCache.contents);
                        }
                        StringFlag userDiskFlag = FeatureFlags.userDiskEnabled;
                        if (!TextUtils.isEmpty((CharSequence) holder.config.get(userDiskFlag))) {
                            json.put("userDisk", priority.userDiskCache.contents);
                        }
                    } catch (JSONException error) {
                        AppGlobals.current.services.logError("Inspector.toJson", error);
                        int max2 = Logger2.MAX_CHUNK;
                        AdsLog.warnThrowable("Ad inspector encountered an error", error);
                    }
                }
                // Evaluation happens after the lock is released and passes the serialized JSON
                // with the target name window.inspectorInfo.
                String evalTarget = "window.inspectorInfo";
                runner.evaluate(evalTarget, json.toString());
                return;
            }
            case 14:
                ((AdViewTracker) target).track();
                return;
            case 15: {
                PackageChecker checker = (PackageChecker) target;
                Object lock = checker.lock;
                synchronized (lock) {
                    // Under the lock, started ensures the client is created and connect is called
                    // at most once per checker. The checker is passed for both callback
                    // parameters.
                    if (!checker.started) {
                        checker.started = true;
                        Looper looper = AppGlobals.current.looperProvider.getLooper();
                        Context context = checker.context;
                        ConnectionClient client = new ConnectionClient(context, looper, checker, checker);
                        checker.client = client;
                        client.connect();
                    }
                }
                return;
            }
            case 16: {
                DelayedTaskScheduler scheduler = (DelayedTaskScheduler) target;
                synchronized (scheduler) {
                    // Keys are copied into a list first because entries are removed from the map
                    // inside the loop.
                    HashMap map = scheduler.scheduledTasks;
                    ArrayList list = new ArrayList<>(map.keySet());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ScheduledFuture key = (ScheduledFuture) list.get(i);
                        DelayedTask scheduledEntry = (DelayedTask) map.get(key);
                        // Only unfinished futures that have a stored task are moved; done futures
                        // and their entries stay in the map.
                        if (scheduledEntry != null && key != null && !key.isDone()) {
                            // cancel(false) lets a task that is already running finish.
                            key.cancel(false);
                            map.remove(key);
                            AppGlobals app3 = AppGlobals.current;
                            app3.getClass();
                            long now = System.currentTimeMillis();
                            // Reschedules with the remaining time clamped at zero. With
                            // scheduledAt 5000 and now 4200 the delay is 800 ms; with now 6000 it
                            // is -1000, which becomes 0.
                            long delay = scheduledEntry.scheduledAt - now;
                            scheduler.schedule(scheduledEntry.runnable, Math.max(0L, delay));
                        }
                    }
                }
                return;
            }
            case 17: {
                AdViewContainer view = (AdViewContainer) target;
                try {
                    RemoteAdService service = view.remoteService;
                    try {
                        // A null session means nothing is resumed. A RemoteException from resume
                        // is logged, while an IllegalStateException is reported through the
                        // reporter for the view's context.
                        AdSessionService session = service.session;
                        if (session != null) {
                            session.resume();
                        }
                    } catch (RemoteException error) {
                        AdsLog.warnWithException("#007 Could not call remote method.", error);
                    }
                } catch (IllegalStateException error) {
                    AdErrorReporter reporter = AdErrorReporter.forContext(view.getContext());
                    reporter.report("BaseAdView.destroy", error);
                }
                return;
            }
            case 18: {
                ServiceConnection2 connection = (ServiceConnection2) target;
                int type = 1028;
                // The channel is closed only after send returns; if send throws, close is skipped.
                connection.send(connection.createMessage(), type, new MultiTypeDelegate(29));
                connection.channel.close();
                return;
            }
            // Any kind other than 0 to 18, including negative ones, runs the target as a
            // DeferredAction.
            default:
                ((DeferredAction) target).execute();
                return;
        }
    }
}
