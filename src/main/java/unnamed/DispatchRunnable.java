/*
 * Carries a fixed set of deferred actions in one Runnable type. The constructor stores an integer
 * id and a target object. run() switches on the id, casts the target to the class that case
 * expects and does one short operation on it. The cases cover scene2d animations on game screens,
 * binder connection bookkeeping, settings validation, audio session propagation and a remote flag
 * lookup. Each call to run() runs exactly one case and keeps no state of its own between calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;

// Runs one of several deferred tasks; taskId selects the task and payload is its target.
public final class DispatchRunnable implements Runnable {

    public final int taskId;
    public final Object payload;

    /**
     * Always selects case 0 with host as the payload; the five int arguments and the bundle are
     * accepted but not kept.
     */
    public DispatchRunnable(ScreenController2 host, int unused1, int unused2, int unused3, int unused4, int unused5, Bundle extras) {
        this.taskId = 0;
        this.payload = host;
    }

    @Override
    public final void run() {
        // Each case casts payload to its own expected type, so an id paired with the wrong payload
        // fails with ClassCastException; any unlisted id, negative ones included, reaches default
        // and needs a PendingScreenTask.
        int id = this.taskId;
        switch (id) {
            case 0: {
                    ScreenController2 host = (ScreenController2) payload;
                    // Only dereferences hudGroup, so this case does nothing beyond throwing
                    // NullPointerException when that field is null.
                    host.hudGroup.getClass();
                    return;
                }
            case 1: {
                    AnatomyGameScreen host = (AnatomyGameScreen) payload;
                    host.finished = true;
                    host.replayed = false;
                    host.colorIndex = 0;
                    return;
                }
            case 2: {
                    GameOneScreen host = (GameOneScreen) payload;
                    host.fishProgress = 0;
                    return;
                }
            case 3: {
                    GameTwoScreen host = (GameTwoScreen) payload;
                    host.paused = true;
                    host.foodEffectActor.effect.restart();
                    return;
                }
            case 4: {
                    AlphabetScreen host = (AlphabetScreen) payload;
                    // A disposed screen gets no new actions, so the animation is queued only while
                    // the screen is live.
                    if (!host.disposed) {
                        Actor moving = host.soundToggle;
                        MoveByAction moveUp = Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.exp5Out);
                        DelayAction wait = Actions.delay(0.3f);
                        // The toggle rises 4 units and then falls by the back button's height plus
                        // 4; with a 60-unit button the fall is 64, ending 60 below the start after
                        // 0.1 + 0.3 + 0.3 = 0.7 seconds of moves.
                        float offsetY = -host.backButton.getHeight() - 4.0f;
                        Interpolation curve = Interpolation.pow4Out;
                        SequenceAction sequence = Actions.sequence(moveUp, wait, Actions.moveBy(0.0f, offsetY, 0.3f, curve));
                        // ActionCombiner.combine receives two zero floats, a 0.4-second delay, a
                        // scale to 70% over 0.3 seconds on the same pow4Out curve, and the move
                        // sequence.
                        moving.addAction(ActionCombiner.combine(0.0f, 0.0f, Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, curve), sequence));
                    }
                    return;
                }
            case 5: {
                    FamilyTreeScreen host = (FamilyTreeScreen) payload;
                    TrailEffect drawer = host.lineDrawer;
                    Array<TreeNode> bodies = host.bodies;
                    // Indexes 3, 7 and 8 are read directly, so bodies must hold at least nine
                    // nodes or libGDX Array.get throws.
                    TreeNode node3 = bodies.get(3);
                    TreeNode node7 = bodies.get(7);
                    TreeNode node8 = bodies.get(8);
                    // Positions are read when this runs, so the trail passes through the actors'
                    // current places in the order 3, 7, 8, drawn in the screen's line color.
                    drawer.addTrail(new float[][]{{node3.actor.x, node3.actor.y}, {node7.actor.x, node7.actor.y}, {node8.actor.x, node8.actor.y}}, host.lineColor);
                    return;
                }
            case 6: {
                    ClockLessonScreen host = (ClockLessonScreen) payload;
                    host.dialog.setVisible(true);
                    host.buttonsEnabled = true;
                    return;
                }
            case 7: {
                    SpeechBubble host = (SpeechBubble) payload;
                    host.animateBubble();
                    return;
                }
            case 8: {
                    InstrumentScreen host = (InstrumentScreen) payload;
                    Actor catBox = host.catBox;
                    MainScreen game = host.game;
                    // catBox is collapsed to zero scale on every run, but the sound check runs
                    // once per activation because active is cleared afterwards.
                    catBox.setScale(0.0f);
                    if (host.active) {
                        AssetManager am = game.assets.assetManager;
                        // The asset key is the game's sound directory followed by
                        // /instruments/meow/c2, queued only when AssetChecker reports that this
                        // Sound still needs loading.
                        if (AssetChecker.needsLoad(new StringBuilder(game.getSoundDirectory()), "/instruments/meow/c2", game, am, Sound.class)) {
                            AssetManager manager = game.assets.assetManager;
                            AlignHelper.queueLoad(new StringBuilder(game.getSoundDirectory()), "/instruments/meow/c2", game, manager);
                        }
                        host.active = false;
                    }
                    return;
                }
            case 9: {
                    ServiceConnectionManager host = (ServiceConnectionManager) payload;
                    // Clearing service inside this null check means listeners hear of the loss
                    // once; a repeated report finds null and does nothing.
                    if (host.service != null) {
                        host.service = null;
                        Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in reportBinderDeath()");
                        host.notifyListeners();
                    }
                    return;
                }
            case 10: {
                    // A RuntimeException from the wrapped task is logged and swallowed so it does
                    // not reach the thread running this; Errors still propagate.
                    Runnable task = (Runnable) payload;
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        Log.e("ServiceConnMgrImpl", "error caused by ", e);
                    }
                    return;
                }
            case 11: {
                    TaskRunner host = (TaskRunner) payload;
                    host.execute();
                    return;
                }
            case 12: {
                    ConnectionEvent host = (ConnectionEvent) payload;
                    ServiceConnectionManager manager = host.manager;
                    if (manager.service != null) {
                        // Priority 4 is Log.INFO, so the unlink message depends on the tag's log
                        // level, while the disconnect message below is always written.
                        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                            Log.i("ServiceConnMgrImpl", "unlinkToDeath");
                        }
                        IInterface iface = manager.service;
                        // The death recipient held as manager.connection is unlinked before
                        // service is cleared, since once service is null the binder is no longer
                        // reachable here.
                        iface.asBinder().unlinkToDeath(manager.connection, 0);
                        manager.service = null;
                        Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                        manager.notifyListeners();
                    }
                    // connected is reset even when service was already null, so a disconnect that
                    // follows a death report still clears the flag.
                    manager.connected = false;
                    return;
                }
            case 13: {
                    ConsentTask host = (ConsentTask) payload;
                    AppGlobals app = AppGlobals.instance;
                    if (app.settingsProvider.getSettings().isFlagSet()) {
                        SettingsStore settings = app.settingsProvider.getSettings();
                        // The settings are loaded before the stored id is read, and the read takes
                        // settings.lock.
                        settings.ensureLoaded();
                        String storedId;
                        synchronized (settings.lock) {
                            storedId = settings.storedId;
                        }
                        Context ctx = host.context;
                        AppContextHolder appCtx = host.holder;
                        // If the validator rejects the stored id for this context and key, both
                        // the flag and the id are reset, so later runs skip the check until the
                        // flag is set again.
                        if (!app.validator.isValid(ctx, storedId, appCtx.key)) {
                            app.settingsProvider.getSettings().setFlag(false);
                            app.settingsProvider.getSettings().setStoredId("");
                        }
                    }
                    return;
                }
            case 14: {
                    BannerHolder host = (BannerHolder) payload;
                    // The placeholder view is created once, with parent width (-1 is MATCH_PARENT)
                    // and zero height, and is added only when it is not already this parent's
                    // child, so repeated runs leave one copy.
                    if (host.view == null) {
                        (host.view = new View(host.parent.getContext())).setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                    }
                    if (host.parent != host.view.getParent()) {
                        host.parent.addView(host.view);
                    }
                    return;
                }
            case 15: {
                    RefreshTask host = (RefreshTask) payload;
                    // No work happens on this thread; host is wrapped in a DispatchTask2 with id
                    // 12 and handed to host.executor.
                    DispatchTask2 dispatch = new DispatchTask2(12, host);
                    host.executor.execute(dispatch);
                    return;
                }
            case 16: {
                    NoOpAdsSettingsManager host = (NoOpAdsSettingsManager) payload;
                    ParcelWriter2 listener = host.listener;
                    // With no listener nothing is reported; otherwise the listener receives an
                    // empty list, and a RemoteException is logged rather than rethrown.
                    if (listener != null) {
                        try {
                            listener.onComplete(Collections.EMPTY_LIST);
                        } catch (RemoteException e) {
                            AdsLog.warnThrowable("Could not notify onComplete event.", e);
                        }
                    }
                    return;
                }
            case 17: {
                    AppOpsVpnMonitor host = (AppOpsVpnMonitor) payload;
                    host.startWatching();
                    return;
                }
            case 18: {
                    AudioSessionTask host = (AudioSessionTask) payload;
                    String tag = ClassTagHolder.TAG;
                    int sessionId = AudioSystemHelper.getAudioManager(host.context).generateAudioSessionId();
                    // generateAudioSessionId returns -1 (AudioManager.ERROR) on failure, which is
                    // stored as 0.
                    if (sessionId == -1) {
                        sessionId = 0;
                    }
                    SessionHolder holder = host.session;
                    Executor2 handler = holder.handler;
                    Looper looper = Looper.myLooper();
                    Object current;
                    // The value compared depends on the calling thread: on the handler's looper it
                    // is currentValue; otherwise the caller must be on asyncHandler's looper, and
                    // it is pendingValue.
                    if (looper == handler.getLooper()) {
                        current = holder.currentValue;
                    } else {
                        StateChecks.checkState(looper == holder.asyncHandler.getLooper());
                        current = holder.pendingValue;
                    }
                    // Only a changed id is pushed out: a new id of 42 against a stored 0 sets
                    // pendingValue to 42, posts a SessionUpdate with code 2 only while the handler
                    // thread is alive, and always calls sendToRenderers with (1, 10) and (2, 10);
                    // an unchanged id does nothing.
                    if (((Integer) current).intValue() != sessionId) {
                        Integer sessionInt = sessionId;
                        holder.pendingValue = sessionInt;
                        SessionUpdate update = new SessionUpdate(holder, 2, sessionInt);
                        Executor2 holderExecutor = holder.handler;
                        if (holderExecutor.getLooper().getThread().isAlive()) {
                            holderExecutor.post(update);
                        }
                        host.sendToRenderers(1, 10, sessionInt);
                        host.sendToRenderers(2, 10, sessionInt);
                    }
                    return;
                }
            case 19: {
                    LookupTask host = (LookupTask) payload;
                    FlagSnapshot snapshot = host.getSnapshot();
                    String lookup = snapshot.lookupKey;
                    FlagStoreSource store = host.store;
                    StateSource stateSource = store.stateSource;
                    Provider2 serviceProvider = store.serviceProvider;
                    FlagState state = stateSource.current();
                    boolean clientCheck = state.clientCheck;
                    ServiceHolderFuture2 future;
                    if (state.enabled) {
                        int level = BuildFlags.LEVEL;
                        // When enabled, no request is made only if there is neither a lookup key
                        // nor a client check; an empty key with clientCheck true still sends a
                        // request that holds only the version and the hash.
                        if ((lookup == null || lookup.isEmpty()) && !clientCheck) {
                            EmptyResult empty = EmptyResult.INSTANCE;
                            return;
                        }
                        MessageBuilder3 configMsgActor = ConfigMessage2.newBuilder();
                        IntPair2 versionRange = snapshot.version;
                        int majorVersion = versionRange.first;
                        MessageBuilder3 versionActor = ConfigNested.newBuilder();
                        versionActor.prepare();
                        ((ConfigNested) versionActor.message).setMajor(majorVersion);
                        int minorVersion = versionRange.second;
                        versionActor.prepare();
                        ((ConfigNested) versionActor.message).setMinor(minorVersion);
                        ConfigNested versionProto = (ConfigNested) versionActor.buildMessage();
                        configMsgActor.prepare();
                        ((ConfigMessage2) configMsgActor.message).setNestedMessage(versionProto);
                        // prepare() comes before every write to the builder's message, and the
                        // label and description are set only when present, so absent parts stay
                        // unset.
                        if (lookup != null && !lookup.isEmpty()) {
                            configMsgActor.prepare();
                            ((ConfigMessage2) configMsgActor.message).setLabel(lookup);
                        }
                        if (clientCheck) {
                            String hash = host.hash;
                            configMsgActor.prepare();
                            ((ConfigMessage2) configMsgActor.message).setDescription(hash);
                        }
                        future = ((LookupService) serviceProvider.get()).lookupConfig((ConfigMessage2) configMsgActor.buildMessage());
                    } else {
                        int level = BuildFlags.LEVEL;
                        if (lookup == null || lookup.isEmpty()) {
                            EmptyResult empty = EmptyResult.INSTANCE;
                            return;
                        }
                        future = ((LookupService) serviceProvider.get()).lookup(lookup);
                    }
                    FlagUpdater resolver = new FlagUpdater(host);
                    CallbackExecutor executor = store.getExecutor();
                    int resultType = FlagResolver.RESULT_TYPE;
                    // The result comes back through the future's listener on the store's executor,
                    // wrapped by CallbackUtil, and reaches a FlagUpdater for host as a
                    // FlagStoreSourceResult.
                    FlagResolver.Callback callback = new FlagResolver.Callback<>(future, FlagStoreSourceResult.class, resolver);
                    future.addListener(callback, CallbackUtil.wrap(executor, callback));
                    return;
                }
            default: {
                    PendingScreenTask screenTask = (PendingScreenTask) payload;
                    // A finished task is dropped; an unfinished one goes back to its holder to be
                    // scheduled again.
                    if (!screenTask.finished) {
                        ScreenTaskHolder holder = screenTask.holder;
                        holder.schedule(screenTask);
                    }
                    return;
                }
        }
    }


    public DispatchRunnable(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }
}
