/*
 * Runs one deferred action picked by kind, with target cast to the type that action needs, so a
 * mismatched pair fails with ClassCastException. Kinds 0 to 9 drive game screens and actors. Kind
 * 10 clears stored elapsed times, 12 registers an ads error listener on a flag proxy loaded
 * through DynamiteLoader, and 13 tears down native ad state. Any kind not listed takes the default
 * referrer-campaign branch. Each branch returns on its own, and the loops in kinds 2 and 3 both
 * start i at 0.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import java.util.concurrent.Future;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;

public final class TaskRunnable10 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable10(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            // Origin alignment 4 is bottom-centre in libgdx Align, so later scaling or rotation
            // pivots on the bottom edge.
            case 0:
                ((Actor) this.target).setOrigin(4);
                return;
            case 1:
                // The input flag and both buttons are switched off before the character animation
                // and the target letter's sound start.
                GameOneScreen gameOneScreen = (GameOneScreen) this.target;
                gameOneScreen.inputEnabled = false;
                gameOneScreen.capsButton.setDisabled(true);
                gameOneScreen.character.playAnimation(3, 1);
                gameOneScreen.checkButton.setDisabled(true);
                gameOneScreen.letterSounds.get(gameOneScreen.targetIndex).play();

                return;
            case 2:
                // The count comes from syllableRow's children, so syllableButtons and buttonX need
                // at least that many entries. Each button glides over 0.8 s with swing to its x,
                // centred on maxY: a 40-high button ends with its bottom at maxY - 20.
                GameTwoScreen gameTwoScreen = (GameTwoScreen) this.target;
                while (i < gameTwoScreen.syllableRow.getChildren().size) {
                    Actor actor = gameTwoScreen.syllableButtons[i];
                    float buttonX = gameTwoScreen.buttonX[i];
                    float f7 = gameTwoScreen.maxY;
                    actor.addAction(Actions.moveTo(buttonX, f7 - (actor.getHeight() / 2.0f), 0.8f, Interpolation.swing));
                    i++;
                }
                return;
            case 3:
                // Score pulse: the label grows to 1.1 in 0.2 s and then bounces back to 1 over 0.3
                // s, while every particle effect restarts.
                ResumeableScreen resumeableScreen = (ResumeableScreen) this.target;
                resumeableScreen.scoreLabel.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f, null), Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.bounceOut)));
                for (int i2 = 0; i2 < resumeableScreen.particleEffects.size; i2++) {
                    resumeableScreen.particleEffects.get(i2).effect.start();
                }
                Actor label = resumeableScreen.scoreLabel;
                // Jump targets are all computed now from the label's current position rather than
                // chained, so each lands within 1.3 units of the same start: nextFloat 0.9 gives
                // (0.9 - 0.5) * 1.3 * 2 = +1.04. The 16 jumps at 0.03 s each take 0.48 s.
                SequenceAction shake = Actions.sequence();
                // small random jumps around the current position
                for (; i < 16; i++) {
                    float x = label.getX();
                    java.util.Random random = MathUtils.random;

                    float shakenX = ((random.nextFloat() - 0.5f) * 1.3f * 2.0f) + x;
                    float y = label.getY();
                    shake.addAction(Actions.moveTo(shakenX, ((random.nextFloat() - 0.5f) * 1.3f * 2.0f) + y, 0.03f, null));
                }
                float targetX;
                // After shaking, the label settles 20 units right of the score icon, or at x 0
                // without an icon, and 25 units plus its own height below the viewport top.
                if (resumeableScreen.scoreIcon != null) {
                    targetX = resumeableScreen.scoreIcon.getX() + resumeableScreen.scoreIcon.getWidth() + 20.0f;
                } else {
                    targetX = 0.0f;
                }
                shake.addAction(Actions.moveTo(targetX, resumeableScreen.viewportHeight - 25.0f - resumeableScreen.scoreLabel.getHeight(), 0.03f, null));
                label.addAction(shake);
                // The text changes at once, before the queued movement finishes.
                resumeableScreen.scoreLabel.setText(String.valueOf(resumeableScreen.level));
                return;
            // Plays the word actor at currentIndex, which must lie within wordActors.
            case 4:
                ((ExtraStuffScreen) this.target).wordActors.get(((ExtraStuffScreen) this.target).currentIndex).play();
                return;
            case 5:
                // The mouth shape comes from the last character of the next tile's text, so that
                // text must not be empty or charAt fails.
                SyllableScreen syllableScreen = (SyllableScreen) this.target;
                syllableScreen.actor.changeMouth(String.valueOf(syllableScreen.syllableLabels[syllableScreen.nextTileIndex].getText().charAt(syllableScreen.syllableLabels[syllableScreen.nextTileIndex].getText().length() - 1)), MainScreen.fontFactory.mouthDuration());
                // Special c-sounds apply only with language "0". "ce" and "ci" are tested before
                // the plain "c" check because both contain c. A "ce" tile plays its sound
                // (index*5)/100 + 1 times, so index 19 gives 1 play and index 20 gives 2.
                if (ActorPositioner.containsText(syllableScreen.syllableLabels[syllableScreen.nextTileIndex], "ce") && syllableScreen.app.settings.language.equalsIgnoreCase("0")) {
                    for (int times = (syllableScreen.nextTileIndex * 5) / 100 + 1; times > 0; times--) syllableScreen.ceSoundActor.play(1.0f);
                    return;
                } else if (ActorPositioner.containsText(syllableScreen.syllableLabels[syllableScreen.nextTileIndex], "ci") && syllableScreen.app.settings.language.equalsIgnoreCase("0")) {
                    syllableScreen.ciSound.play();
                    return;
                } else if (ActorPositioner.containsText(syllableScreen.syllableLabels[syllableScreen.nextTileIndex], "c") && syllableScreen.app.settings.language.equalsIgnoreCase("0")) {
                    syllableScreen.cSound.play();
                    return;
                } else {
                    // Other tiles, or any tile when the language is not "0", play their own letter
                    // sound.
                    syllableScreen.letterSounds[syllableScreen.nextTileIndex].play();
                    return;
                }
            // Same bottom-centre origin as kind 0, applied to a Chick.
            case 6:
                ((Chick) this.target).setOrigin(4);
                return;
            case 7:
                // Ends a Santa pass: clears animating, flips the direction for the next pass and
                // resets both trail effects. It then replaces the image's queued actions with a 4
                // s delay followed by TaskRunnable2 kind 8.
                SantaActor santaActor = (SantaActor) this.target;
                Actor actor3 = santaActor.santaImage;
                santaActor.animating = false;
                santaActor.fromLeft = true ^ santaActor.fromLeft;
                santaActor.trailRight.effect.reset();
                santaActor.trailLeft.effect.reset();
                actor3.clearActions();
                actor3.addAction(Actions.sequence(Actions.delay(4.0f), Actions.run(new TaskRunnable2(8, santaActor))));
                return;
            case 8:
                ((Actor) this.target).setOrigin(4);
                return;
            case 9:
                ((ProgressHolder) this.target).finished = true;
                return;
            case 10:
                // Zeroes elapsed_time in every raw_events row, because a null where clause matches
                // all rows. SQLite failures are logged as errors and not rethrown.
                EventStore eventStore = (EventStore) this.target;
                try {
                    SQLiteDatabase database = eventStore.getDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("elapsed_time", Long.valueOf(0));
                    database.update("raw_events", contentValues, null, null);
                    return;
                } catch (SQLiteException e) {
                    ServiceLogger serviceLogger = eventStore.context.logger;
                    AppContext.ensureReady(serviceLogger);
                    serviceLogger.errorLog.logValue(e, "Failed to remove elapsed times from raw events table");
                    return;
                }
            case 11:
                ((DeferredTask) this.target).execute();
                return;
            case 12:
                // Gets the flag retriever proxy from the dynamite module and registers an error
                // listener on it. A local interface of the expected type is used directly;
                // otherwise the binder is wrapped in a RemoteServiceProxy.
                AdsInitializer adsInitializer = (AdsInitializer) this.target;
                ErrorEventListener errorListener = new ErrorEventListener("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
                Context adsContext = adsInitializer.contextHolder.context;
                RemoteProxyBase flagProxy = null;
                try {
                    IBinder iBinder = (IBinder) DynamiteLoader.load(adsContext).instantiate("com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
                    if (iBinder != null) {
                        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                        if (localInterface instanceof RemoteServiceProxy) {
                            flagProxy = (RemoteServiceProxy) localInterface;
                        } else {
                            flagProxy = new RemoteServiceProxy(iBinder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                        }
                    }
                } catch (Exception e2) {
                    // A load failure is wrapped in DynamiteException, caught at once and logged as
                    // a warning with its message, and then the branch ends.
                    try {
                        throw new DynamiteException(e2);
                    } catch (DynamiteException e3) {
                        AdsLog.warn("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:".concat(String.valueOf(e3.getMessage())));
                        return;
                    }
                }
                // A null binder leaves no proxy, so nothing is registered.
                if (flagProxy == null) {
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Transaction code 1 carries the listener binder; it is the call named in the
                    // warning below.
                    Parcel data = flagProxy.obtainData();
                    ParcelHelper.writeBinder(data, errorListener);
                    flagProxy.transact(data, 1);
                } catch (RemoteException e4) {
                    AdsLog.warn("Error calling setFlagsAccessedBeforeInitializedListener: ".concat(String.valueOf(e4.getMessage())));
                }
                return;
            case 13:
                // The renderer is released before the lock is taken. The field teardown then runs
                // while holding the assets monitor, so code that also locks it sees either the
                // full state or the cleared one.
                AdCleanupTask cleanupTask = (AdCleanupTask) this.target;
                cleanupTask.renderer.release();
                NativeAdState assets = cleanupTask.assets;
                synchronized (assets) {
                    WebViewHost webViewHost = assets.mainWebView;
                    // Each web view is destroyed before its field is nulled, and the futures below
                    // are cancelled without interrupting running work.
                    if (webViewHost != null) {
                        webViewHost.destroy();
                        assets.mainWebView = null;
                    }
                    webViewHost = assets.videoWebView;
                    if (webViewHost != null) {
                        webViewHost.destroy();
                        assets.videoWebView = null;
                    }
                    webViewHost = assets.overlayWebView;
                    if (webViewHost != null) {
                        webViewHost.destroy();
                        assets.overlayWebView = null;
                    }
                    Future future = assets.loadFuture;
                    if (future != null) {
                        future.cancel(false);
                        assets.loadFuture = null;
                    }
                    SettableListenableFuture settableListenableFuture = assets.resultFuture;
                    if (settableListenableFuture != null) {
                        settableListenableFuture.cancel(false);
                        assets.resultFuture = null;
                    }
                    assets.currentAd = null;
                    assets.images.clear();
                    assets.customAssets.clear();
                    assets.headline = null;
                    assets.body = null;
                    assets.callToAction = null;
                    assets.advertiser = null;
                    assets.icon = null;
                    assets.store = null;
                    assets.price = null;
                    assets.starRating = null;
                    assets.mediaContent = null;
                    assets.extras = null;
                    assets.adChoicesContent = null;
                }
                return;
            case 14:
                ((BlurRequest) this.target).submit();
                return;
            default:
                // Referrer campaign reporting, which checkOnWorkerThread requires to run on the
                // worker thread. Without a session nothing happens, and referrerTime keeps its
                // value.
                SessionTracker sessionTracker = ((EventLogger) this.target).sessionTracker;
                AppContext appContext = sessionTracker.owner;
                WorkerScheduler scheduler = appContext.scheduler;
                EventLogger eventLogger = appContext.eventLogger;
                PreferenceStore preferenceStore = appContext.preferences;
                AppContext.ensureReady(scheduler);
                scheduler.checkOnWorkerThread();
                if (sessionTracker.hasSession()) {
                    // An expired cache drops the stored referrer and logs _cmpx with placeholder
                    // source and medium, _cis set to intent and _cc set to 1.
                    if (sessionTracker.isSessionExpired()) {
                        AppContext.ensureLoaded(preferenceStore);
                        preferenceStore.cachedReferrer.set(null);
                        Bundle campaignBundle = new Bundle();
                        campaignBundle.putString("source", "(not set)");
                        campaignBundle.putString("medium", "(not set)");
                        campaignBundle.putString("_cis", "intent");
                        campaignBundle.putLong("_cc", 1);
                        AppContext.ensureActive(eventLogger);
                        eventLogger.logEvent("auto", "_cmpx", campaignBundle);
                    } else {
                        AppContext.ensureLoaded(preferenceStore);
                        StringPreference referrerPreference = preferenceStore.cachedReferrer;
                        String referrer = referrerPreference.get();
                        // An empty referrer is only logged at info level; the stored value is
                        // still cleared below.
                        if (TextUtils.isEmpty(referrer)) {
                            ServiceLogger logger = appContext.logger;
                            AppContext.ensureReady(logger);
                            logger.infoLog.log("Cache still valid but referrer not found");
                        } else {
                            // Integer division floors to whole hours, and _cc is set to one hour
                            // less in milliseconds: 7,200,000 gives 2 hours and _cc 3,600,000,
                            // while 5,400,000 gives 1 and _cc 0.
                            long hours = preferenceStore.referrerTime.get() / 3600000;
                            Uri parse = Uri.parse(referrer);
                            Bundle bundle = new Bundle();
                            Pair pair = new Pair(parse.getPath(), bundle);
                            // Every query parameter becomes a string in the bundle; the URI path
                            // becomes the event origin, and "app" is used when the path is null.
                            for (String str : parse.getQueryParameterNames()) {
                                bundle.putString(str, parse.getQueryParameter(str));
                            }
                            ((Bundle) pair.second).putLong("_cc", (hours + -1) * 3600000);
                            Object first = pair.first;
                            String origin = first == null ? "app" : (String) first;
                            AppContext.ensureActive(eventLogger);
                            eventLogger.logEvent(origin, "_cmp", (Bundle) pair.second);
                        }
                        referrerPreference.set(null);
                    }
                    // Both the expired and the valid path end by resetting referrerTime to 0.
                    AppContext.ensureLoaded(preferenceStore);
                    preferenceStore.referrerTime.set(0);
                    return;
                }
                return;
        }
    }
}
