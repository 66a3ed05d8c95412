/*
 * Runnable that carries an opcode and an untyped target, and whose run() switches on the opcode,
 * casts the target to the type that branch expects, and performs one short action on it. Opcodes 0
 * to 25 each have their own branch, and any other value goes to the default branch, which treats
 * the target as a DefaultTask. Nothing checks that the opcode and target match, so a mismatched
 * target fails with ClassCastException only when run() executes. The actions range from libGDX
 * screen and menu updates to releasing resources, sending session messages, scheduling fetches
 * and, for opcode 22, delivering a player message through deliverMessage.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;
import android.util.Log;


import java.net.HttpURLConnection;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import java.util.Objects;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class DispatchRunnable2 implements Runnable {

    /**
     * Chooses the branch in run(); it must agree with the runtime type of target.
     */
    public final int opcode;
    /**
     * Receiver of the action, cast in run() according to opcode.
     */
    public final Object target;

    /**
     * Fixes the opcode at 23, the branch that clears MediaHost.pendingTask, and rejects a null
     * host here rather than when the task runs.
     */
    public DispatchRunnable2(MediaHost target) {
        this.opcode = 23;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * General form with no null check; every branch dereferences target, so a null target fails
     * only when run() executes.
     */
    public DispatchRunnable2(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * Opcode 22 only: target must be a PlayerMessageSender. Passes the sender's messageCount and
     * payload to its handler, then calls onReleased(true) from the finally block, so the sender is
     * marked released even when the handler throws.
     */
    private final void deliverMessage() {
        PlayerMessageSender sender = (PlayerMessageSender) this.target;
        try {
            if (false) {
                throw (PlaybackException) null;
            }
            // synchronizes with the sender before delivery
            synchronized (sender) {}
            try {
                sender.handler.handleMessage(sender.messageCount, sender.payload);
            } finally {
                sender.onReleased(true);
            }
            return;
        } catch (PlaybackException e) {
            PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own, and none falls through to the next.
        switch (this.opcode) {
            // Opcode 0 sets the FunPaintScreen pane's vertical scroll percent to 0.
            case 0:
                ((FunPaintScreen) this.target).scrollPane.setScrollPercentY(0.0f);
                return;
            case 1:
                ((MatchingGameScreen) this.target).disableTiles();
                return;
            // Opcode 2 ends a GameOneScreen round: it plays animation (2, 1), the burst and the
            // timeout sound, stops the bar fill's actions, marks the round inactive, appends "2"
            // to the history log and only then saves progress, so the saved state includes that
            // entry.
            case 2:
                GameOneScreen gameOneScreen = (GameOneScreen) this.target;
                gameOneScreen.character.playAnimation(2, 1);
                gameOneScreen.showBurst();
                gameOneScreen.barFill.clearActions();
                gameOneScreen.timeoutSound.play();
                gameOneScreen.roundActive = false;
                gameOneScreen.historyLog.append("2");
                gameOneScreen.saveProgress();

                return;
            case 3:
                ((GameTwoScreen) this.target).score = 0;
                return;
            // Opcode 4 pauses the countdown and animates the star actor's mouth for the letter
            // shown in the second label.
            case 4:
                AlphabetGameScreen alphabetGameScreen = (AlphabetGameScreen) this.target;
                alphabetGameScreen.pauseCountDown = true;
                // Needs at least two letter labels and non-empty text in the second one; an empty
                // label makes charAt(0) throw StringIndexOutOfBoundsException. For a label reading
                // "B", letter is 'b'.
                char letter = alphabetGameScreen.letterLabels.get(1).getText().toString().toLowerCase().charAt(0);
                String phone = AlphabetGameScreen.vowelFor(letter, false);
                boolean font = MainScreen.fontFactory.mouthDuration();
                ActorNode starIndicator = alphabetGameScreen.starActorGroup;

                // The mouth change comes before the sound starts, so the two begin together.
                starIndicator.changeMouth(phone, font);
                alphabetGameScreen.currentSound.play();
                return;
            // Opcode 5 draws one trail in the screen's line color through bodies 14, 15, 16 and 17
            // in that order, so bodies must hold at least 18 entries.
            case 5:
                FamilyTreeScreen familyTreeScreen = (FamilyTreeScreen) this.target;
                TrailEffect lineDrawer = familyTreeScreen.lineDrawer;
                Array<TreeNode> bodies = familyTreeScreen.bodies;
                lineDrawer.addTrail(new float[][]{new float[]{bodies.get(14).position.x, bodies.get(14).position.y}, new float[]{bodies.get(15).position.x, bodies.get(15).position.y}, new float[]{bodies.get(16).position.x, bodies.get(16).position.y}, new float[]{bodies.get(17).position.x, bodies.get(17).position.y}}, familyTreeScreen.lineColor);
                return;
            // Opcode 6 hides the dialog by scaling it to zero, sends the default activity code,
            // then marks the menu state active and in transition and rebuilds it for the stored
            // font type.
            case 6:
                MessageDialog menuButton = (MessageDialog) this.target;
                menuButton.setScale(0.0f);
                MainScreen mainScreen = menuButton.game;
                mainScreen.sendDefaultActivityCode();
                MessageDialog.MenuState mainMenuState = menuButton.menuState;
                mainMenuState.isTransitioning = true;
                mainMenuState.isActive = true;
                MessageDialog.MenuGame stateGame = mainMenuState.game;
                // Integer.parseInt throws NumberFormatException if preferences.fontType is not
                // numeric.
                mainMenuState.languageMode = Integer.parseInt(stateGame.preferences.fontType);
                NewFeatureButton readingButton = mainMenuState.readingButton;
                int mode = mainMenuState.languageMode;
                // Mode 0 enables the six feature buttons and any other mode disables them all.
                if (mode == 0) {
                    readingButton.setDisabled(false);
                    mainMenuState.controlButton11.setDisabled(false);
                    mainMenuState.storyButton.setDisabled(false);
                    mainMenuState.mathButton.setDisabled(false);
                    mainMenuState.englishQuizButton.setDisabled(false);
                    mainMenuState.mathQuizButton.setDisabled(false);
                } else {
                    readingButton.setDisabled(true);
                    mainMenuState.controlButton11.setDisabled(true);
                    mainMenuState.storyButton.setDisabled(true);
                    mainMenuState.mathButton.setDisabled(true);
                    mainMenuState.englishQuizButton.setDisabled(true);
                    mainMenuState.mathQuizButton.setDisabled(true);
                }
                MessageDialog.KeyedButton infoButton = mainMenuState.infoButton;
                TextHelper infoHelper = MainScreen.fontFactory;
                TranslationMap infoStrings = stateGame.strings;
                String infoText = infoButton.initialText;
                // The translation index is 3 when fontType equals "0" ignoring case and 0
                // otherwise. The other two keyed buttons make the same choice; the third writes
                // the test negated with the arms swapped, which gives the same result.
                infoButton.setText(infoHelper.toTitleCaseSkippingStopWords(infoStrings.translate(stateGame.preferences.fontType.equalsIgnoreCase("0") ? 3 : 0, infoText)));
                MessageDialog.KeyedButton secondaryButton = mainMenuState.secondaryButton;
                TextHelper secondaryHelper = MainScreen.fontFactory;
                TranslationMap secondaryStrings = stateGame.strings;
                String secondaryText = secondaryButton.initialText;
                secondaryButton.setText(secondaryHelper.toTitleCaseSkippingStopWords(secondaryStrings.translate(stateGame.preferences.fontType.equalsIgnoreCase("0") ? 3 : 0, secondaryText)));
                MessageDialog.KeyedButton controlButton05 = mainMenuState.controlButton05;
                TextHelper controlHelper = MainScreen.fontFactory;
                TranslationMap controlStrings = stateGame.strings;
                String controlText = controlButton05.initialText;
                controlButton05.setText(controlHelper.toTitleCaseSkippingStopWords(controlStrings.translate(!stateGame.preferences.fontType.equalsIgnoreCase("0") ? 0 : 3, controlText)));
                // The dim group is emptied, then the background region becomes "bg1_sp" when
                // backgroundMode is "0" and "bg1" otherwise.
                mainMenuState.dimGroup.clearChildren();
                if (stateGame.preferences.backgroundMode.equalsIgnoreCase("0")) {
                    mainMenuState.bgImage.setDrawable(mainMenuState.guiSkin.atlas.findRegion("bg1_sp"));
                } else {
                    mainMenuState.bgImage.setDrawable(mainMenuState.guiSkin.atlas.findRegion("bg1"));
                }
                // Right-aligns the background to screenWidth; y is 0 in reversed layout and -10
                // otherwise.
                mainMenuState.bgImage.setPosition(mainMenuState.screenWidth - mainMenuState.bgImage.getWidth(), stateGame.reversedLayout ? 0.0f : -10.0f);
                // Activity code 8015 is sent for every platformType except 2.
                if (mainScreen.platformType != 2) {
                    mainScreen.sendActivityCode(8015);
                    return;
                }
                return;
            case 7:
                StateSetter stateSetter = (StateSetter) this.target;
                AppGlobals.instance.mTracker.setState(stateSetter.state);
                return;
            // Opcode 8 makes execute() non-reentrant: if running is already set under the lock,
            // this call returns at once. An exception from execute is reported with code 2023 and
            // -1, then running is cleared in a second synchronized block so the task can run
            // again.
            case 8:
                GuardedTask guardedTask = (GuardedTask) this.target;
                synchronized (guardedTask.lock) {
                    if (guardedTask.running) {
                        return;
                    }
                    guardedTask.running = true;
                }
                try {
                    guardedTask.execute();
                } catch (Exception e) {
                    ((GuardedTask) this.target).errorReporter.report(2023, -1L, e);
                }
                // Same object as guardedTask, re-read from target.
                GuardedTask finishedTask = (GuardedTask) this.target;
                synchronized (finishedTask.lock) {
                    finishedTask.running = false;
                }
                return;
            case 9:
                FeatureFlags.apply(((FlagHolder) this.target).flags);
                return;
            case 10:
                // Opcode 10 does nothing when no screen controller is set.
                ScreenController screenController = ((ScreenHost) this.target).screenController;
                if (screenController != null) {
                    screenController.release();
                    return;
                }
                return;
            case 11:
                ((WebViewHost) this.target).destroy();
                return;
            case 12:
                ((ViewHost) this.target).refresh();
                return;
            case 13:
                ((CallbackTask) this.target).fire();
                return;
            case 14:
                ((TaskHost) this.target).flushTasks();
                return;
            case 15:
                // Opcode 15 drops the result when listenerRef yields null; otherwise it passes the
                // source's current value to the listener.
                WeakHolder weakHolder = (WeakHolder) this.target;
                ResultListener resultListener = (ResultListener) weakHolder.listenerRef.get();
                if (resultListener != null) {
                    resultListener.onResult(weakHolder.source.get());
                    return;
                }
                return;
            // Opcodes 16 and 18 both send the message MessageFactory.create(6, null, null) over a
            // transport.
            case 16:
                ((SessionManager) this.target).channel.transport.send(MessageFactory.create(6, null, null));
                return;
            // Opcode 17 builds a SessionTask from a fresh getBuffer() future, the holder's id and
            // its config, and stores it in slot. The buffer is requested anew on every run and not
            // cached.
            case 17:
                ChannelHolder channelHolder = (ChannelHolder) this.target;
                BufferHolder bufferHolder = channelHolder.taskFactory;
                SessionTask sessionTask = new SessionTask(bufferHolder.getBuffer(), channelHolder.id, channelHolder.config);
                channelHolder.slot.set(sessionTask);
                return;
            case 18:
                ((ChannelHolder2) this.target).transport.send(MessageFactory.create(6, null, null));
                return;
            case 19:
                ((StoppableHost) this.target).stopInternal();
                return;
            case 20:
                ((HttpURLConnection) this.target).disconnect();
                return;
            // Opcode 21 takes a fetcher from the provider. A positive delayMs schedules a
            // DispatchTask2 with opcode 15 on the fetcher's policy after that delay; zero or a
            // negative value calls fetchPrimary() at once.
            case 21:
                FetchHolder fetchHolder = (FetchHolder) this.target;
                ScheduledFetcher scheduledFetcher = (ScheduledFetcher) fetchHolder.fetcherProvider.get();
                if (fetchHolder.delayMs > 0) {
                    scheduledFetcher.policy.schedule(new DispatchTask2(15, scheduledFetcher), fetchHolder.delayMs);
                    return;
                } else {
                    scheduledFetcher.fetchPrimary();
                    return;
                }
            case 22:
                deliverMessage();
                return;
            case 23:
                ((MediaHost) this.target).pendingTask = null;
                return;
            case 24:
                ((PendingTask) this.target).onReady();
                return;
            // Opcode 25 logs a failure to register the listener as a warning and swallows it, so
            // run() does not throw.
            case 25:
                ListenableFuture listenableFuture = (ListenableFuture) this.target;
                try {
                    FlagUpdates.registerListener(listenableFuture);
                    return;
                } catch (Exception e2) {
                    Log.w("PhFlagUpdateRegistry", "Failed to register flag update listener which may lead to stale flags.", e2);
                    return;
                }
            // Every opcode outside 0 to 25 ends up here and needs a DefaultTask target.
            default:
                ((DefaultTask) this.target).process();
                return;
        }
    }
}
