/*
 * Packs many small deferred jobs into one Runnable, so they can be posted to handlers or run as
 * scene2d actions. kind picks a branch of run(), and target is cast to the type that branch
 * expects, so a kind paired with the wrong target fails with ClassCastException. Branches switch
 * screens, queue button hint animations, reset sounds and flags, refresh controllers, poll a video
 * preload, report a measurement service disconnect and send a job event. The preload branch (kind
 * 14) posts a new copy of itself until buffering is done or fails, then removes its entry from the
 * active preloads.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run(): 0 to 17 each have a case, and any other value, 18 included,
     * runs the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; its runtime type must match what that kind casts to.
     */
    public final Object target;

    /**
     * Fixes kind at 18, which reaches the default branch, so this job sends the event; only target
     * is kept.
     */
    public DispatchRunnable4(final ScheduledJobState target, final JobToken token) {
        this.kind = 18;
        this.target = target;
    }

    public DispatchRunnable4(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final StoryScreen screen = (StoryScreen)this.target;
                final MainScreen game = screen.game;
                // Leaves the story screen for the main menu, handing the same ads and platform
                // host to both the menu state and the LoadingScreen.
                game.activityHolder.switchScreen(new MainMenuState(game, screen.ads, screen.platformHost), new LoadingScreen(-1, screen.ads, screen.platformHost, game));
                return;
            }
            case 1: {
                final GameScreen screen = (GameScreen)this.target;
                if (!screen.disposed) {
                    final Actor tooltip = screen.tooltip;
                    // Hint: after 0.4 s shrink to 0.7 over 0.3 s, hop up 4 px in 0.1 s, wait 0.3
                    // s, then drop by the exit button's height plus those 4 px, ending one button
                    // height below its start; cases 4 and 6 repeat this with their own actors.
                    tooltip.addAction(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.swingIn), Actions.sequence(Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut), Actions.delay(0.3f), Actions.moveBy(0.0f, -screen.exitButton.getHeight() - 4.0f, 0.3f, Interpolation.swingIn))));
                }
                return;
            }
            case 2: {
                final GameTwoScreen gameTwoScreen = (GameTwoScreen)this.target;
                final Sound tickSound = gameTwoScreen.tickSound;
                // The tick sound is optional; when it is null, the chick and button are still
                // reset.
                if (tickSound != null) {
                    tickSound.play();
                }
                gameTwoScreen.chickActor.setAnimation(2, 1);
                gameTwoScreen.playButton.setDisabled(true);
                gameTwoScreen.busy = false;
                return;
            }
            case 3: {
                final AlphabetGameScreen screen = (AlphabetGameScreen)this.target;
                // Takes the first character of the second letter label, lowercased, so an empty
                // label throws StringIndexOutOfBoundsException; vowelFor's result is passed to
                // changeMouth for mouthDuration().
                screen.starActorGroup.changeMouth(AlphabetGameScreen.vowelFor(screen.letterLabels.get(1).getText().toString().toLowerCase().charAt(0), true), MainScreen.fontFactory.mouthDuration());
                // Both flags are set only after the mouth change is queued.
                screen.animateOnStop = true;
                screen.pauseCountDown = false;
                return;
            }
            case 4: {
                final FamilyTreeScreen familyTreeScreen = (FamilyTreeScreen)this.target;
                if (!familyTreeScreen.exiting) {
                    final Actor musicToggle = familyTreeScreen.musicToggle;
                    musicToggle.addAction(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.swingIn), Actions.sequence(Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut), Actions.delay(0.3f), Actions.moveBy(0.0f, -familyTreeScreen.playButton.getHeight() - 4.0f, 0.3f, Interpolation.swingIn))));
                }
                return;
            }
            case 5: {
                ((ChickSprite2)this.target).setOrigin(4);
                return;
            }
            case 6: {
                final SparklingStarMenuScreen sparklingStarMenuScreen = (SparklingStarMenuScreen)this.target;
                if (!sparklingStarMenuScreen.leaving) {
                    final Actor rocketButton = sparklingStarMenuScreen.rocketButton;
                    rocketButton.addAction(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.swingIn), Actions.sequence(Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut), Actions.delay(0.3f), Actions.moveBy(0.0f, -sparklingStarMenuScreen.startButton.getHeight() - 4.0f, 0.3f, Interpolation.swingIn))));
                }
                return;
            }
            case 7: {
                final OfflineAdDialog offlineAdDialog = (OfflineAdDialog)this.target;
                // Scaling to zero hides the dialog without removing it, and the callback then
                // accepts input again.
                offlineAdDialog.setScale(0.0f);
                offlineAdDialog.callback.inputEnabled = true;
                return;
            }
            case 8: {
                ((Actor)this.target).setOrigin(4);
                return;
            }
            case 9: {
                final StreamingHasher streamingHasher = (StreamingHasher)this.target;
                Thread.currentThread();
                // Finishes the hasher on whichever thread runs this job.
                streamingHasher.finish();
                return;
            }
            case 10: {
                ((PendingTask)this.target).execute();
                return;
            }
            case 11: {
                ((AtomicBoolean)this.target).getAndSet(true);
                return;
            }
            case 12: {
                final ScreenController controller = ((ScreenHost)this.target).controller;
                // A host with no controller is skipped, so the job does nothing.
                if (controller != null) {
                    controller.refresh();
                }
                return;
            }
            case 13: {
                final ScreenController controller = ((ScreenHolder)this.target).controller;
                if (controller != null) {
                    final RefreshTask2 refreshTask = controller.refreshTask;
                    // Restarts the refresh task: running is cleared, any pending post of it is
                    // removed so only one delayed copy waits, it is reposted for 250 ms later, and
                    // a ViewPostAction of kind 9 is queued at once.
                    refreshTask.running = false;
                    final Handler handler = ConfigSource2.handler;
                    handler.removeCallbacks(refreshTask);
                    handler.postDelayed(refreshTask, 250L);
                    handler.post(new ViewPostAction(9, controller));
                }
                return;
            }
            case 14: {
                final PreloadTask task = (PreloadTask)this.target;
                // One cache key derived from the URL is used in every progress, completion and
                // failure report below.
                final String key = PreloadTask.cacheKeyFor(task.url);
                // Failure reason: it stays "error" unless a check below sets a specific one, so
                // exceptions from reading the flags or the player are reported as plain errors.
                String reason = "error";
                final ConfigHolder5 config = ConfigHolder5.instance;
                // Set when the video is not buffered far enough yet and the check has to run again.
                boolean reschedule = false;
                try {
                    // The flag holds seconds; for example, 30 becomes 30000 ms, measured from the
                    // task's start time.
                    final long timeoutMillis = (Long)config.flags.get(FeatureFlags.preloadTimeoutSeconds) * 1000L;
                    final long minBufferedBytes = ((Integer)config.flags.get(FeatureFlags.preloadMinBytes)).intValue();
                    final boolean detailedStats = (Boolean)config.flags.get(FeatureFlags.preloadDetailedStats);
                    // All reads and writes of the task's progress fields happen while holding the
                    // task's lock.
                    synchronized (task) {
                        // Checks run in order: timeout, outside abort, then the player state
                        // unless the task is already completed. Each failing check sets its reason
                        // and throws into the catch below.
                        if (System.currentTimeMillis() - task.startMillis > timeoutMillis) {
                            reason = "downloadTimeout";
                            throw new IOException("Timeout reached. Limit: " + timeoutMillis + " ms");
                        }
                        if (task.abortRequested) {
                            reason = "externalAbort";
                            throw new IOException("Abort requested before buffering finished. ");
                        }
                        // A completed task skips every player check; reschedule stays false, so it
                        // leaves the active set below.
                        if (!task.completed) {
                            final PlayerHandle player = task.source.player;
                            if (player == null) {
                                reason = "exoPlayerReleased";
                                throw new IOException("ExoPlayer was released during preloading.");
                            }
                            final long duration = player.getDuration();
                            boolean done = false;
                            // With a duration of zero or less, done stays false, so the check is
                            // simply retried later.
                            if (duration > 0L) {
                                final long position = task.source.player.getBufferedPosition();
                                // Progress is posted only when the buffered position moved since
                                // the last poll, so an idle poll reports nothing.
                                if (position != task.lastPosition) {
                                    final boolean started = position > 0L;
                                    final String url = task.url;
                                    final long reportedBytes;
                                    if (detailedStats) {
                                        final PreloadSource source = task.source;
                                        // Reported bytes fall to 0 once the source session is
                                        // closed; -1 in these three values means detailed stats
                                        // are off.
                                        reportedBytes = source.session == null || !source.session.closed ? source.bufferedBytes : 0L;
                                    }
                                    else {
                                        reportedBytes = -1L;
                                    }
                                    final long downloadedBytes = detailedStats ? task.source.downloadedBytes() : -1L;
                                    final long requestCount = detailedStats ? task.source.requestCount() : -1L;
                                    final int activeCount = PreloadStats.activeCount.get();
                                    final int totalCount = PreloadStats.totalCount.get();
                                    // Reports go to the main-thread handler instead of being
                                    // delivered inside the lock.
                                    MainThread.handler.post(new ProgressReport(task, url, key, position, duration, reportedBytes, downloadedBytes, requestCount, started, activeCount, totalCount));
                                    task.lastPosition = position;
                                }
                                // Buffering to the end posts a completion report. Otherwise
                                // polling also stops once minBufferedBytes are buffered and the
                                // position is past 0; with a 500000 minimum, 600000 bytes at
                                // position 2000 stop it without a completion report.
                                if (position >= duration) {
                                    final String url = task.url;
                                    MainThread.handler.post(new CompleteReport(task, url, key, duration));
                                    done = true;
                                }
                                else if (task.source.bufferedBytes >= minBufferedBytes && position > 0L) {
                                    done = true;
                                }
                            }
                            reschedule = !done;
                        }
                    }
                }
                catch (Exception ex) {
                    // Any failure is logged, sent to the error reporter, releases the task and is
                    // reported with its reason; reschedule is still false, so the task leaves the
                    // active set below.
                    final String url = task.url;
                    final String message = ex.getMessage();
                    // Sized to the two variable strings plus the 34 fixed characters of the two
                    // literals, so the builder never grows.
                    final StringBuilder sb = new StringBuilder(String.valueOf(url).length() + 34 + String.valueOf(message).length());
                    sb.append("Failed to preload url ");
                    sb.append(url);
                    sb.append(" Exception: ");
                    sb.append(message);
                    final String logMessage = sb.toString();
                    final int level = LogConfig.level;
                    Logger2.error(logMessage);
                    AppGlobals.instance.errorReporter.report("VideoStreamExoPlayerCache.preload", ex);
                    task.release();
                    task.reportFailure(task.url, key, reason, PreloadTask.errorDetail(reason, ex));
                }
                // Polls again after the retry-delay flag's milliseconds, using a new kind 14 job
                // for the same task.
                if (reschedule) {
                    final long retryDelay = (Long)config.flags.get(FeatureFlags.preloadRetryDelay);
                    ConfigSource2.handler.postDelayed(new DispatchRunnable4(14, task), retryDelay);
                    return;
                }
                // Reached on success, completion or failure: the task's entry leaves the active
                // preload set.
                AppGlobals.instance.preloads.active.remove(task.entry);
                return;
            }
            case 15: {
                VideoOverlay.onTimeout((VideoOverlay)this.target);
                return;
            }
            case 16: {
                ((DeferredCallback)this.target).invoke();
                return;
            }
            case 17: {
                final ConsentSyncTask connection = ((MeasurementReconnect)this.target).connection;
                final Context context = connection.owner.context;
                // Tells the connection that the measurement service component has disconnected,
                // using the owner's context to build its name.
                connection.handleDisconnect(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            default: {
                final ScheduledJobState state = (ScheduledJobState)this.target;
                final String tag = TaskConstants.TAG;
                final EventDispatcher dispatcher = state.owner.engine.dispatcher;
                // Sends event code 1031 with BillingFeatures(26) through the owner engine's
                // dispatcher, paired with the dispatcher's current snapshot.
                dispatcher.send(dispatcher.snapshot(), 1031, new BillingFeatures(26));
                return;
            }
        }
    }
}
