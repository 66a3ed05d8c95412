/*
 * Bundles many small deferred actions into one Runnable that picks its action by kind and casts
 * target to the type that action needs. Kinds 0 to 8 act on game screens: tinting, hint bounce
 * animations, starting a card flip, a mouth animation with sound, an ad or voice line after a
 * gate, and a screen switch. Kinds 9 to 18 refresh a binding, dispatch callbacks, restart or
 * destroy a controller, post token work, start or run tasks, set a level, hand a due delayed task
 * to its executor, or flush a logger. Any other kind sends a report. A target of the wrong type
 * fails with ClassCastException.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.concurrent.ScheduledFuture;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class TaskRunnable6 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable6(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 tints the audiobook line table yellow.
                AudiobookScreen audiobookScreen = (AudiobookScreen) target;
                audiobookScreen.lineTable.setColor(Color.YELLOW);
                return;
            }
            case 1: {
                SpinningTile originActor = (SpinningTile) target;
                originActor.setOrigin(12);
                return;
            }
            case 2: {
                // Kind 2 gives the sound toggle a hint bounce. combine receives a 0.4s delay, a
                // 0.3s swingIn scale to 0.7, and a move sequence. The sequence moves up 4 over
                // 0.1s, waits 0.3s, then moves down by the back button height plus 4. With a
                // height of 60 the final move is -64, a net drop of 60.
                MatchingGameScreen matchingGameScreen = (MatchingGameScreen) target;
                // No action is added once the screen is exiting.
                if (!matchingGameScreen.exiting) {
                    Actor actor = matchingGameScreen.soundToggle;
                    MoveByAction animate = Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut);
                    DelayAction delay = Actions.delay(0.3f);
                    float height = -matchingGameScreen.backButton.getHeight();
                    Interpolation easing = Interpolation.swingIn;
                    SequenceAction sequence = Actions.sequence(animate, delay, Actions.moveBy(0.0f, height - 4.0f, 0.3f, easing));
                    actor.addAction(ActionFactory.combine(0.0f, 0.0f, Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, easing), sequence));
                    return;
                }
                return;
            }
            case 3: {
                // Kind 3 runs the same bounce on the tooltip and sizes the drop by the menu button
                // height. It does nothing after the screen is disposed.
                SubtractionGameScreen subtractionGameScreen = (SubtractionGameScreen) target;
                if (!subtractionGameScreen.disposed) {
                    Actor actor = subtractionGameScreen.tooltip;
                    MoveByAction animate = Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut);
                    DelayAction delay = Actions.delay(0.3f);
                    float height = -subtractionGameScreen.menuButton.getHeight();
                    Interpolation easing = Interpolation.swingIn;
                    SequenceAction sequence = Actions.sequence(animate, delay, Actions.moveBy(0.0f, height - 4.0f, 0.3f, easing));
                    actor.addAction(ActionFactory.combine(0.0f, 0.0f, Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, easing), sequence));
                }
                return;
            }
            case 4: {
                // Kind 4 marks the card as rotating, makes the first trail visible, and plays the
                // first sparkle from index 0.
                GameTwoScreen gameTwoScreen = (GameTwoScreen) target;
                gameTwoScreen.cardRotating = true;
                gameTwoScreen.trailActor1.addAction(Actions.visible(true));
                gameTwoScreen.sparkleActor1.play(0);
                return;
            }
            case 5: {
                // Kind 5 runs the same bounce on the check box, sizing the drop by the start
                // button height. It is skipped once the screen is disposed.
                LevelSelectScreen levelSelectScreen = (LevelSelectScreen) target;
                if (!levelSelectScreen.disposed) {
                    Actor actor = levelSelectScreen.checkBox;
                    MoveByAction animate = Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut);
                    DelayAction delay = Actions.delay(0.3f);
                    float height = -levelSelectScreen.startButton.getHeight();
                    Interpolation easing = Interpolation.swingIn;
                    SequenceAction sequence = Actions.sequence(animate, delay, Actions.moveBy(0.0f, height - 4.0f, 0.3f, easing));
                    actor.addAction(ActionFactory.combine(0.0f, 0.0f, Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, easing), sequence));
                }
                return;
            }
            case 6: {
                // Kind 6 takes the lowercased first character of the second letter label and
                // animates the star's mouth with its vowel shape for the shared mouth duration. It
                // then plays the current sound and sets animateOnStop. The label text must be
                // non-empty, or charAt(0) throws.
                AlphabetGameScreen alphabetGameScreen = (AlphabetGameScreen) target;
                alphabetGameScreen.starActorGroup.changeMouth(AlphabetGameScreen.vowelFor(alphabetGameScreen.letterLabels.get(1).getText().toString().toLowerCase().charAt(0), false), MainScreen.fontFactory.mouthDuration());
                alphabetGameScreen.currentSound.play();
                alphabetGameScreen.animateOnStop = true;
                return;
            }
            case 7: {
                // Kind 7 unpauses the scene group, resets idle time, moves the stop button, and
                // re-enables taps and the audio button. On a non-premium platform it shows an
                // interstitial when online with one loaded. Otherwise it adds a random voice line,
                // using voice type 3 for variant 0 and 0 for other variants. launcher must be the
                // Android launcher for the cast to succeed.
                FamilyTreeScreen familyTreeScreen = (FamilyTreeScreen) target;
                AdsController adsController = familyTreeScreen.bridge;
                PausableGroup parentsGate = familyTreeScreen.sceneGroup;
                parentsGate.setPause(false);
                familyTreeScreen.idleTime = 0;
                familyTreeScreen.moveStopButton();
                familyTreeScreen.canTap = true;
                familyTreeScreen.audioButton.setDisabled(false);
                ProductCatalog productCatalog = ((AndroidLauncher) familyTreeScreen.launcher).skuConfig;
                MainScreen gameApp = familyTreeScreen.game;
                if (!productCatalog.isPremium(gameApp.platformType)) {
                    if (adsController.isOnline() && adsController.isInterstitialLoaded()) {
                        adsController.showInterstitial(null);
                        return;
                    }
                    String[] strArr = familyTreeScreen.labels;
                    TextHelper textHelper = MainScreen.fontFactory;
                    String str = strArr[TextHelper.randomBelow(strArr.length)];
                    Stage table = familyTreeScreen.stageLayer;
                    MainScreen speechPlayer = gameApp;
                    int i = familyTreeScreen.variant;
                    table.addActor(speechPlayer.createVoice(i == 0 ? 3 : 0, str));
                    return;
                }
                return;
            }
            case 8: {
                // Kind 8 switches to the main menu state behind a loading screen, passing the same
                // ads controller and launcher to both.
                SparklingStarMenuScreen sparklingStarMenuScreen = (SparklingStarMenuScreen) target;
                MainScreen gameApp2 = sparklingStarMenuScreen.game;
                AdsController musicController;
                BillingInterface launcher;
                gameApp2.activityHolder.switchScreen(new MainMenuState(gameApp2, musicController = sparklingStarMenuScreen.adsController, launcher = sparklingStarMenuScreen.launcher), new LoadingScreen(-1, musicController, launcher, gameApp2));
                return;
            }
            case 9: {
                // Kind 9 refreshes the bound host.
                BindingHolder bindingHolder = (BindingHolder) target;
                bindingHolder.binding.host.refresh();
                return;
            }
            case 10: {
                // Kind 10 dispatches the activity host's callbacks.
                ActivityHost activityHost2 = (ActivityHost) target;
                String str2 = ClassTagHolder.TAG;
                activityHost2.callbacks.dispatch();
                return;
            }
            case 11: {
                // Kind 11 pauses and then resumes the controller. Resume rereads the field, and
                // nothing happens while the controller is null.
                ScreenHost screenHost = (ScreenHost) target;
                ScreenController screenController = screenHost.controller;
                if (screenController != null) {
                    screenController.pause();
                    screenHost.controller.resume();
                    return;
                }
                return;
            }
            case 12: {
                // Kind 12 destroys the controller if one is set.
                ScreenController screenController2 = ((ScreenHolder) target).controller;
                if (screenController2 != null) {
                    screenController2.destroy();
                    return;
                }
                return;
            }
            case 13: {
                // Kind 13 wraps the holder's token in a KindedRunnable of kind 13 and hands it to
                // the static TokenSource.post.
                TokenHolder tokenHolder = (TokenHolder) target;
                TokenSource tokenSource = AppGlobals.INSTANCE.tokenSource;
                Token token = tokenHolder.token;
                TokenSource.post(new KindedRunnable(13, token));
                return;
            }
            // Kinds 14 to 16 start a task, run an init worker on the current thread, and set the
            // level value to 5.
            case 14:
                ((StartTask) target).start();
                return;
            case 15:
                ((InitWorker) target).run();
                return;
            case 16:
                ((LevelSetter) target).setValue(5);
                return;
            case 17: {
                // Kind 17 removes the task's future from the scheduler's map while holding the
                // scheduler lock. The runnable goes to the callback executor only if that removal
                // returned a task, so a task already removed elsewhere, or one with no future, is
                // not run. The execute call happens after the lock is released.
                DelayedTask delayedTask = (DelayedTask) target;
                DelayedTaskScheduler delayedTaskScheduler = delayedTask.scheduler;
                DelayedTask delayedTask2 = null;
                synchronized (delayedTaskScheduler) {
                    ScheduledFuture<?> scheduledFuture = delayedTask.future;
                    if (scheduledFuture != null) {
                        delayedTask2 = (DelayedTask) delayedTaskScheduler.scheduledTasks.remove(scheduledFuture);
                    }
                }
                if (delayedTask2 != null) {
                    DelayedTaskScheduler delayedTaskScheduler2 = delayedTask.scheduler;
                    delayedTaskScheduler2.callbackExecutor.execute(delayedTask.runnable);
                    return;
                }
                return;
            }
            // Kind 18 flushes the event logger.
            case 18:
                ((EventLogger) target).flush();
                return;
            default: {
                // Any other kind reports through the app's service connection, using a freshly
                // generated id, code 1029 and a ReportMessage built with 2.
                ScheduledJobState scheduledJobState = (ScheduledJobState) target;
                String str3 = ClassTagHolder.TAG;
                ServiceConnection2 serviceConnection2 = scheduledJobState.host.app.connection;
                serviceConnection2.report(serviceConnection2.generateId(), 1029, new ReportMessage(2));
                return;
            }
        }
    }

    /**
     * Takes target first, unlike the other constructor, and does not store its third argument.
     */
    public TaskRunnable6(Object target, int kind, Object unused) {
        this.kind = kind;
        this.target = target;
    }
}
