/*
 * Bundles many small deferred actions into one Runnable. The code fixed at construction picks a
 * branch in run, and target is cast to the type that branch expects, so a code paired with another
 * kind of target fails with ClassCastException. The branches unbind a service connection, start an
 * ad scheduler, drive libGDX screen and actor updates, show toasts, report errors, and build and
 * queue a one-time device information message. Any code that no case matches, such as 17 or a
 * negative value, falls to the device information branch.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.ArrayList;
import java.util.Locale;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

public final class TaskRunnable2 implements Runnable {
    public final int code;
    public final Object target;

    public TaskRunnable2(final int code, final Object target) {
        this.code = code;
        this.target = target;
    }

    // Always runs as task 12, whatever code is passed in.
    public TaskRunnable2(final int code, final long value, final ActivityHost target) {
        this.code = 12;
        this.target = target;
    }

    /**
     * Tears down the connection only while a service reference is held. With none it returns
     * without logging or notifying.
     */
    private final void unbind2() {
        final ServiceConnectionManager serviceConnectionManager = (ServiceConnectionManager) this.target;
        if (serviceConnectionManager.service != null) {
            // This message is logged only when the tag allows level 4. The later message is always
            // logged.
            if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                Log.i("ServiceConnMgrImpl", "Unbind from service.");
            }
            final Context workerContext = serviceConnectionManager.context;
            final ManagerServiceConnection serviceConnection = serviceConnectionManager.serviceConnection;
            // getClass() throws a NullPointerException if the connection is missing, before
            // unbindService is reached.
            serviceConnection.getClass();
            workerContext.unbindService(serviceConnection);
            // The fields are cleared and the queued tasks dropped, under the list's own lock,
            // before notifyDisconnected. Listeners therefore see the manager already unbound.
            serviceConnectionManager.bound = false;
            serviceConnectionManager.service = null;
            serviceConnectionManager.serviceConnection = null;
            final ArrayList listeners = serviceConnectionManager.pendingTasks;
            synchronized (listeners) {
                listeners.clear();
            }
            Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in unbind()");
            serviceConnectionManager.notifyDisconnected();
        }
    }

    @Override
    public final void run() {
        int code = this.code;
        // code2 is read only as the automotive device type in the default branch.
        int code2 = 5;
        switch(code) {
            case 14:
                unbind2();
                break;


            case 12:
                final ActivityHost activityHost = (ActivityHost) target;
                activityHost.getClass();
                String tag = ClassTagHolder.TAG;
                // Starts the host's ad scheduler. The getClass call only fails fast on a null
                // host.
                InternalAdScheduler scheduler = activityHost.scheduler;
                scheduler.start();
                break;

            case 13:
                StateRunner stateRunner = (StateRunner) target;
                // Sets the state before calling advance, so advance runs with the new value.
                stateRunner.state = 4;
                stateRunner.advance();
                break;

            case 6:
                SyllableScreen syllableScreen = (SyllableScreen) target;
                ActorNode testingNode = syllableScreen.actor;
                MainScreen objectImpl2 = syllableScreen.app;
                // Picks the mouth shape from the last character of the current syllable label and
                // plays the matching letter sound, both indexed by attempts. For example, label
                // "ma" gives "a". attempts must be a valid index into both arrays, and an empty
                // label throws.
                testingNode.changeMouth(String.valueOf(syllableScreen.syllableLabels[syllableScreen.attempts].getText().charAt(syllableScreen.syllableLabels[syllableScreen.attempts].getText().length() - 1)), MainScreen.fontFactory.mouthDuration());
                syllableScreen.letterSounds[syllableScreen.attempts].play();
                break;

            case 8:
                System.out.println("keep looping ");
                SantaActor mScrewIcon = (SantaActor) target;
                mScrewIcon.getClass();
                // The delay is uniform in [240, 420): Math.random() times 180 plus 240, so 0.5
                // gives 330.
                float n = (float) (Math.random() * 3.0 * 60.0 + 240.0);
                mScrewIcon.animateReturn(n);
                break;

            case 1:
                final Actor chickActor = (Actor) target;
                // Sets the origin from alignment value 4, so later scale or rotate actions on this
                // actor pivot there. Codes 7, 9 and 10 do the same.
                chickActor.setOrigin(4);
                break;

            case 0:
                AndroidLauncher mainActivityLauncher = (AndroidLauncher) target;
                Log.i("IAB", "showRewardedVideoAds() > mRewardedAd == null");
                // Tells the user why no ad shows. Without a connection the toast says the Internet
                // connection is unavailable, otherwise it says ads are unavailable.
                if (!mainActivityLauncher.isOnline()) {
                    String str = "La conexi\u00f3n a Internet no est\u00e1 disponible";
                    // The toast is posted through the launcher's handler, so it is created on that
                    // handler's thread rather than on the thread running this task.
                    mainActivityLauncher.handler.post(() -> Toast.makeText(mainActivityLauncher, str, Toast.LENGTH_LONG).show());
                    break;
                } else {
                    String str = "Los anuncios no est\u00e1n disponibles";
                    mainActivityLauncher.handler.post(() -> Toast.makeText(mainActivityLauncher, str, Toast.LENGTH_LONG).show());
                    break;
                }

            case 9:
                final Actor letterButton = (Actor) target;
                letterButton.setOrigin(4);
                break;

            case 10:
                final Actor badgeActor = (Actor) target;
                badgeActor.setOrigin(4);
                break;

            case 2:
                AnatomyGameScreen anatomyGameScreen = (AnatomyGameScreen) target;
                MainScreen objectImpl;
                objectImpl = anatomyGameScreen.game;
                int i = 0;
                for (Array<ParticleEffectActor> arrayList = anatomyGameScreen.particleEffects; i < arrayList.size; i++) {
                    // Colours cycle through the colour array by index modulo its length, so 5
                    // effects and 3 colours get colours 0,1,2,0,1. Each effect starts right after
                    // its colour is set.
                    arrayList.get(i).setColors(new float[] { anatomyGameScreen.colors[i % anatomyGameScreen.colors.length].r, anatomyGameScreen.colors[i % anatomyGameScreen.colors.length].g, anatomyGameScreen.colors[i % anatomyGameScreen.colors.length].b, anatomyGameScreen.colors[i % anatomyGameScreen.colors.length].a });
                    arrayList.get(i).effect.start();
                }

                // Each sound plays only if it is already loaded. Cheers and funnyYay also need
                // AlignHelper.find to return non-null. Yay plays at 0.75 volume and the others at
                // full volume.
                if (AssetChecker.isLoaded(new StringBuilder(objectImpl.getSoundDirectory()), "/yay", objectImpl, objectImpl.assets.assetManager, Sound.class)) {
                    AssetFactory.create(new StringBuilder(objectImpl.getSoundDirectory()), "/yay", objectImpl, objectImpl.assets.assetManager, Sound.class).play(.75f);
                }
                if (AssetChecker.isLoaded(new StringBuilder(objectImpl.getSoundDirectory()), "/misc/cheers", objectImpl, objectImpl.assets.assetManager, Sound.class) && AlignHelper.find(new StringBuilder(objectImpl.getSoundDirectory()), "/misc/cheers", objectImpl, objectImpl.assets.assetManager) != null) {
                    AssetFactory.create(new StringBuilder(objectImpl.getSoundDirectory()), "/misc/cheers", objectImpl, objectImpl.assets.assetManager, Sound.class).play(1.0F);
                }
                if (AssetChecker.isLoaded(new StringBuilder(objectImpl.getSoundDirectory()), "/misc/funnyYay", objectImpl, objectImpl.assets.assetManager, Sound.class) && AlignHelper.find(new StringBuilder(objectImpl.getSoundDirectory()), "/misc/funnyYay", objectImpl, objectImpl.assets.assetManager) != null) {
                    AssetFactory.create(new StringBuilder(objectImpl.getSoundDirectory()), "/misc/funnyYay", objectImpl, objectImpl.assets.assetManager, Sound.class).play(1.0F);
                }
                // Marked done once the effects and sounds have been started, not when they finish.
                anatomyGameScreen.celebrationDone = true;
                break;

            case 3:
                GameOneScreen gameOneScreen = (GameOneScreen) target;
                // Re-enables both buttons and input, then plays the character's animation.
                gameOneScreen.capsButton.setDisabled(false);
                gameOneScreen.checkButton.setDisabled(false);
                gameOneScreen.inputEnabled = true;
                gameOneScreen.character.playAnimation(0, 1);
                break;

            case 4:
                OverlayPanel overlayPanel = (OverlayPanel) target;
                overlayPanel.setShowing(false);
                overlayPanel.refresh();
                break;

            case 5:
                TracingScreen tracingScreen = (TracingScreen) target;
                ShapeTracer tracer = tracingScreen.tracer;
                Array<TracePoint> points = tracingScreen.points;
                // Uses points 1, 3, 4 and 5 as the four corners with the screen's stroke colour,
                // so points must hold at least six entries.
                tracer.setCorners(new float[][] { { points.get(1).position.x, points.get(1).position.y }, { points.get(3).position.x, points.get(3).position.y },
                        { points.get(4).position.x, points.get(4).position.y }, { points.get(5).position.x, points.get(5).position.y } }, tracingScreen.strokeColor);
                break;

            case 11:
                final ProgressHolder progressHolder = (ProgressHolder) target;
                // A dismissed holder gets no animation. Otherwise the banner is given a 0.4 s
                // delay, a shrink to 70% over 0.3 s, and a sequence that nudges it up 4, pauses
                // 0.3 s and moves it down by the panel height plus 4. A height of 100 gives a net
                // move of 100 down.
                if (!progressHolder.dismissed) {
                    progressHolder.banner.addAction(ActionFactory.combine(0.0f, 0.0f, Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.smooth), Actions.sequence(Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.sine), Actions.delay(0.3f), Actions.moveBy(0.0f, -progressHolder.panel.getHeight() - 4.0f, 0.3f, Interpolation.smooth))));
                }
                break;

            case 7:
                final Actor petHouseWindow2 = (Actor) target;
                petHouseWindow2.setOrigin(4);
                break;

            case 15:
                RefreshTask baseClass = (RefreshTask) target;
                baseClass.refresh();
                break;

            case 16:
                final Throwable e = (Throwable) target;
                BooleanFlag booleanFlag = FeatureFlags.TOPICS_SIGNAL_UNSAMPLED;
                // The flag is read on each run. When it is on, the error goes to reportUnsampled,
                // otherwise to report, each under its own tag.
                if (((Boolean) ConfigHolder5.instance.flags.get(booleanFlag)).booleanValue()) {
                    AppGlobals.instance.errorReporter.reportUnsampled("TopicsSignalUnsampled.fetchTopicsSignal", e);
                    break;
                } else {
                    AppGlobals.instance.errorReporter.report("TopicsSignal.fetchTopicsSignal", e);
                    break;
                }

            default:
                final EventBatchBuffer endContextRunnable = (EventBatchBuffer) target;
                // Runs at most once per buffer, because getAndSet flips started atomically and
                // concurrent runs send only one message. Since && skips getAndSet when the buffer
                // is disabled, a disabled run leaves started false and a later enabled run can
                // still send.
                if (endContextRunnable.enabled && !endContextRunnable.started.getAndSet(true)) {
                    final Context context = endContextRunnable.context;
                    final String label = endContextRunnable.label;
                    final int environment = endContextRunnable.environment;
                    final double samplingRate = endContextRunnable.samplingRate;
                    final long createdAt = endContextRunnable.createdAt;
                    final Locale locale = Locale.getDefault();
                    // Environment 1 is rejected through EnumChecks.throwInvalid.
                    if (environment == 1) {
                        EnumChecks.throwInvalid();
                        throw null;
                    }
                    int environmentCode;
                    // Values 2 to 4 keep their number and any other value maps to 5. For example,
                    // environment 3 gives 3 - 2 = 1, case 1, code 3.
                    switch (environment - 2) {
                        default:
                            environmentCode = 5;
                            break;
                        case 2:
                            environmentCode = 4;
                            break;
                        case 1:
                            environmentCode = 3;
                            break;
                        case 0:
                            environmentCode = 2;
                            break;
                    }
                    final MessageBuilder3 builder = DeviceInfoMessage.newBuilder();
                    final long sdkInt = Build.VERSION.SDK_INT;
                    // Every field write goes through copyOnWrite before touching builder.instance.
                    // New fields added here should keep that pairing.
                    builder.copyOnWrite();
                    ((DeviceInfoMessage)builder.instance).setSdkVersion(sdkInt);
                    final String model = Build.MODEL;
                    builder.copyOnWrite();
                    ((DeviceInfoMessage)builder.instance).setModel(model);
                    final String language = locale.getLanguage();
                    builder.copyOnWrite();
                    ((DeviceInfoMessage)builder.instance).setLanguage(language);
                    final String country = locale.getCountry();
                    builder.copyOnWrite();
                    ((DeviceInfoMessage)builder.instance).setCountry(country);
                    builder.copyOnWrite();
                    ((DeviceInfoMessage)builder.instance).setLabel(label);
                    builder.copyOnWrite();
                    ((DeviceInfoMessage)builder.instance).setEnvironment(environmentCode);
                    builder.copyOnWrite();
                    ((DeviceInfoMessage)builder.instance).setPlatform(3);
                    final String packageName = context.getPackageName();
                    builder.copyOnWrite();
                    ((DeviceInfoMessage)builder.instance).setPackageName(packageName);
                    builder.copyOnWrite();
                    ((DeviceInfoMessage)builder.instance).setCreatedAt(createdAt);
                    // Stores the rate as its inverse truncated to int, so 0.25 gives 4 and 0.3
                    // gives 3. A zero or negative rate leaves the field unset.
                    if (samplingRate > 0.0) {
                        builder.copyOnWrite();
                        ((DeviceInfoMessage)builder.instance).setSampleRate((int)(1.0 / samplingRate));
                    }
                    final PackageManager packageManager = context.getPackageManager();
                    try {
                        // Any lookup failure leaves the version code unset instead of failing the
                        // message.
                        final long versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
                        builder.copyOnWrite();
                        ((DeviceInfoMessage)builder.instance).setVersionCode(versionCode);
                    }
                    catch (Exception ex) {}
                    try {
                        int deviceType;
                        // The checks run in order and the first match wins, so a device reporting
                        // several of these features takes the earliest. With no match, mode type 4
                        // selects 6, and any other mode or a missing UiModeManager gives 2. A
                        // RuntimeException leaves the device type unset.
                        if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            deviceType = code2;
                        }
                        else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            deviceType = 4;
                        }
                        else if (packageManager.hasSystemFeature("android.hardware.type.pc")) {
                            deviceType = 7;
                        }
                        else {
                            final UiModeManager uiModeManager = (UiModeManager)context.getSystemService("uimode");
                            deviceType = 2;
                            if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
                                deviceType = 6;
                            }
                        }
                        builder.copyOnWrite();
                        ((DeviceInfoMessage)builder.instance).setDeviceType(deviceType);
                    }
                    catch (RuntimeException ex2) {}
                    final DeviceInfoMessage message = (DeviceInfoMessage) builder.build();
                    // Enqueueing holds the buffer's lock, so it is serialised with any other code
                    // that synchronises on the same lock.
                    final Object o = endContextRunnable.lock;
                    synchronized (o) {
                        endContextRunnable.sink.enqueue(message);
                    }
                }
                break;
        }
    }
}
