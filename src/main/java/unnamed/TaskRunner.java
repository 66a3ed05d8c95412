/*
 * Runnable that performs one of twenty-one actions on its target, chosen by taskId, and casts the
 * target to whatever type the chosen case expects. A mismatched id and target fails with a
 * ClassCastException when run. The cases range from scene2d button animations and popup pulses to
 * a synchronized logging call, player volume updates and a staged start-up of upload components.
 * The id and target are fixed at construction, so each instance always repeats the same action.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import java.io.IOException;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

// Runs one of several deferred tasks on its target, selected by the task id.
public final class TaskRunner implements Runnable {
    /**
     * Ids 0 to 19 have their own cases, and every other id falls to the default case, which
     * expects a ScheduledJobState.
     */
    public final int taskId;
    public final Object target;

    /**
     * Id 20 has no case of its own, so this constructor always routes run() to the default branch.
     */
    public TaskRunner(ScheduledJobState job, String name, long first, long second) {
        this.taskId = 20;
        this.target = job;
    }

    public TaskRunner(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    public TaskRunner(Object target, int taskId, Object target2) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int task = this.taskId;
        // Starts at zero, so case 14 sends silence unless sound is enabled.
        float volume = 0.0f;
        Object receiver = this.target;
        switch (task) {
            case 0:
                // Fails with a NullPointerException when the owner is missing.
                ((ScreenController2) receiver).owner.getClass();
                return;
            case 1:
                GameScreen2 gameScreen = (GameScreen2) receiver;
                // A disposed screen gets no new actions.
                if (gameScreen.disposed) {
                    return;
                }
                Actor toggle = gameScreen.toggleButton;
                MoveByAction rise = Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut);
                DelayAction pause = Actions.delay(0.3f);
                float height = -gameScreen.darkModeButton.getHeight();
                Interpolation easing = Interpolation.swingIn;
                SequenceAction drop = Actions.sequence(rise, pause, Actions.moveBy(0.0f, height - 4.0f, 0.3f, easing));
                // Timeline: 0.4 s delay, then a shrink to 0.7 over 0.3 s, a 4-unit rise over 0.1
                // s, a 0.3 s hold and a drop of height plus 4. The net movement is exactly one
                // darkModeButton height downward, after 1.4 s in total.
                toggle.addAction(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, easing), drop));
                return;
            case 2:
                ((GameTwoScreen) receiver).wrongSound.play();
                return;
            case 3:
                AnatomyScreen anatomyScreen = (AnatomyScreen) receiver;
                if (anatomyScreen.transitioning) {
                    return;
                }
                Actor anatomyToggle = anatomyScreen.soundToggle;
                MoveByAction bounce = Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut);
                DelayAction hold = Actions.delay(0.3f);
                float dropHeight = -anatomyScreen.backButton.getHeight();
                Interpolation ease = Interpolation.swingIn;
                SequenceAction fall = Actions.sequence(bounce, hold, Actions.moveBy(0.0f, dropHeight - 4.0f, 0.3f, ease));
                // Same 1.4 s sequence as case 1, but the net drop equals the back button's height.
                anatomyToggle.addAction(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, ease), fall));
                return;
            case 4:
                SyllableReaderScreen readerScreen = (SyllableReaderScreen) receiver;
                // The second argument is 0 at minOffset, 1 at maxOffset and 2 in between. When
                // minOffset equals maxOffset, 0 wins because that test comes first.
                readerScreen.stateActor.setState(6, readerScreen.offset == readerScreen.minOffset ? 0 : readerScreen.offset == readerScreen.maxOffset ? 1 : 2);
                readerScreen.stateActor.clearActions();
                // The TaskRunner5 call runs during the first word button's next act, not right
                // now.
                readerScreen.wordButtons[0].addAction(Actions.sequence(Actions.run(new TaskRunner5(7, readerScreen))));
                return;
            case 5:
                RestoreDialog restoreDialog = (RestoreDialog) receiver;
                restoreDialog.setScale(0.0f);
                restoreDialog.showing = false;
                // Scaling to zero hides the dialog without removing it, and the game is flagged so
                // the restore check counts as done.
                restoreDialog.game.restoreChecked = true;

                restoreDialog.loadingImage.clearActions();
                return;
            case 6:
                RestoreDialog activityDialog = (RestoreDialog) receiver;
                activityDialog.setScale(0.0f);
                MainScreen mainScreen = activityDialog.game;

                int width = MainScreen.designWidth;
                mainScreen.sendActivityCode(8015);
                mainScreen.sendActivityCode(8002);
                return;
            case 7:
                ((ImageButton) receiver).setDisabled(false);
                return;
            case 8:
                PulsePopup popup = (PulsePopup) receiver;
                popup.setFade(0.0f);
                Actor icon = popup.icon;
                icon.setOrigin(1);
                Interpolation pulseEasing = Interpolation.swing;
                // Pulse around the center (origin 1): up to 1.1 in 0.2 s, hold for 3 s, back to
                // 1.0 in 0.2 s, for 3.4 s in total.
                icon.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f, pulseEasing), Actions.delay(3.0f), Actions.scaleTo(1.0f, 1.0f, 0.2f, pulseEasing)));
                return;
            case 9:
                ((com.google.android.play.core.hsdp.service.e) receiver).f.b();
                return;
            case 10:
                ((StateHolder) receiver).moveToState(3);
                return;
            case 11:
                ClearcutLogTask logTask = (ClearcutLogTask) receiver;
                // Locking the task serializes this block with any other code synchronized on the
                // same object.
                synchronized (logTask) {
                    try {
                        // Declares the checked exception handled below.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ClearcutConnection connection = logTask.connection;
                        // When the connection is down, the event is not logged and this task makes
                        // no retry.
                        if (connection.connected) {
                            connection.service.setEvent(logTask.event);
                            connection.service.setEventFlags(0);
                            connection.service.setEventCode(logTask.eventCode);
                            connection.service.log();
                            connection.service.flush();
                        }
                    } catch (RemoteException e) {
                        Logger2.logFailure("Clearcut log failed", e);
                    }
                }
                return;
            case 12:
                ((PendingWork) receiver).execute();
                return;
            case 13:
                ((TaskCompletion) receiver).complete();
                return;
            case 14:
                ScreenHolder screenHolder = (ScreenHolder) receiver;
                VolumeSettings settings = screenHolder.volumeSettings;
                // Example: volume 0.6 and not muted gives 0.6, and that is applied only if
                // soundEnabled. Otherwise volume stays 0. Muted always gives 0.
                float level = settings.muted ? 0.0f : settings.volume;
                if (settings.soundEnabled) {
                    volume = level;
                }
                PlayerHolder player = screenHolder.player;
                // A call made before the player exists is only warned about. This task does not
                // apply the volume later.
                if (player == null) {
                    int logLevel = LogSettings.level;
                    Logger2.logWarning("Trying to set volume before player is initialized.");
                    return;
                }
                try {
                    // Declares the checked exception handled below.
                    if (false) {
                        throw (IOException) null;
                    }
                    DeprecatedBuffer buffer = player.buffer;
                    // With no buffer, nothing is set and no error is logged.
                    if (buffer != null) {
                        buffer.lock.await();
                        buffer.backend.setVolume(volume);
                    }
                    return;
                } catch (IOException e) {
                    int logLevel = LogSettings.level;
                    Logger2.logError("", e);
                    return;
                }
            case 15:
                OverlayController controller = ((OverlayTask) receiver).controller;
                PendingState pendingState = controller.host.pendingState;
                // The request flag is set before the ready check, so when the state is not yet
                // ready the flag stays recorded while apply is skipped.
                pendingState.requested = true;
                if (pendingState.ready) {
                    pendingState.apply();
                }
                BlurRequest blurRequest = controller.host.getBlurRequest();
                if (blurRequest != null) {
                    // Removes the blur view from its container and then finishes the request with
                    // true. With no blur request, this case ends after the pending-state step.
                    blurRequest.container.removeView(blurRequest.view);
                    blurRequest.finish(true);
                    return;
                }
                return;
            case 16:
                ((TimedCallback) receiver).fire();
                return;
            case 17:
                ((ResultCallback) receiver).onError(new ErrorCodeException2(3));
                return;
            case 18:
                ((TimingReporter) receiver).report();
                return;
            case 19:
                ServerSession serverSession = (ServerSession) receiver;
                // Each component below is built with the session, initialized and only then stored
                // on it. A field is therefore never set to an uninitialized component.
                serverSession.scheduler().checkOnThread();
                serverSession.support = new UploadSupport(serverSession);
                MeasurementStore store = new MeasurementStore(serverSession);
                store.initialize();
                serverSession.store = store;
                MeasurementConfig config = serverSession.config;
                ConfigHolder configHolder = serverSession.configHolder();
                iy0.h(config);
                configHolder.config = config;
                UploadPrefs prefs = new UploadPrefs(serverSession);
                prefs.initialize();
                serverSession.prefs = prefs;
                UploadNetwork network = new UploadNetwork(serverSession);
                network.initialize();
                serverSession.network = network;
                UploadScheduler uploadScheduler = new UploadScheduler(serverSession);
                uploadScheduler.initialize();
                serverSession.uploadScheduler = uploadScheduler;
                UploadQueue queue = new UploadQueue(serverSession);
                queue.initialize();
                serverSession.queue = queue;
                serverSession.dispatcher = new UploadDispatcher(serverSession);
                int initializedCount = serverSession.initializedCount;
                int componentCount = serverSession.componentCount;
                // A count mismatch is only logged. ready is still set to true on the next line.
                if (initializedCount != componentCount) {
                    serverSession.log().error.logWithArgs(initializedCount, componentCount, "Not all upload components initialized");
                }
                serverSession.ready.set(true);
                serverSession.log().verbose.logMessage("UploadController is now fully initialized");
                serverSession.scheduler().checkOnThread();
                MeasurementStore cleanupStore = serverSession.store;
                // The cleanup below runs only after the store is confirmed initialized and
                // prepared.
                ServerSession.ensureInitialized(cleanupStore);
                cleanupStore.prepare();
                MeasurementStore activeStore = serverSession.store;
                ServerSession.ensureInitialized(activeStore);
                activeStore.checkOnWorkerThread();
                activeStore.checkInitialized();
                if (activeStore.hasDatabase()) {
                    Flag maxAge = Flags.staleTriggerUriAge;
                    // A maximum age of 0 turns off the stale trigger URI cleanup.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = activeStore.getDatabase();
                        MeasurementContext context = activeStore.context;
                        context.clock.getClass();
                        // The filter takes the absolute difference, so future timestamps are
                        // deleted too. Example: with a maximum age of 86400000 and now T, rows at
                        // T-90000000 and at T+90000000 both go, because 90000000 > 86400000.
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            MeasurementLog log = context.log;
                            MeasurementContext.checkAvailable(log);
                            log.verbose.logWithArg(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first open time is written only while it is still 0, so later runs keep the
                // original value.
                if (serverSession.prefs.firstOpenTime.getValue() == 0L) {
                    LongPreference firstOpenTime = serverSession.prefs.firstOpenTime;
                    ((WallClock) serverSession.clock()).getClass();
                    firstOpenTime.setValue(System.currentTimeMillis());
                }
                // Uploading starts only after every component, the cleanup and the first open time
                // are in place.
                serverSession.startUpload();
                return;
            default:
                ScheduledJobState job = (ScheduledJobState) receiver;
                String tag = AppConstants.tag;
                ServiceConnection2 serviceConnection = job.parent.runtime.connection;
                // Each send uses a fresh request id taken from the connection.
                serviceConnection.send(serviceConnection.nextRequestId(), 1008, new EventFactory(10));
                return;
        }
    }

    /**
     * The SDK task DispatchRunnable case 11 runs (posted by the lightweight-SDK version error);
     * that SDK path is never started.
     */
    public final void execute() {
        throw new UnsupportedOperationException();
    }
}
