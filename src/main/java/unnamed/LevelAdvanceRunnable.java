/*
 * Advances a syllable-reading round. While steps remain, it hands the next step to a TaskRunner.
 * Once every step is done, it chains delayed actions: the completion effect plays, the round is
 * reset, and difficulty is chosen from the level number. Then a non-premium user sees either an
 * interstitial ad or a random translated message.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class LevelAdvanceRunnable implements Runnable {
    public final SyllableReaderScreen level;

    public LevelAdvanceRunnable(SyllableReaderScreen syllableReaderScreen) {
        this.level = syllableReaderScreen;
    }

    @Override
    public final void run() {
        SyllableReaderScreen syllableReaderScreen = this.level;
        // All steps done: play the completion effect, then reset the screen for the next round.
        if (syllableReaderScreen.currentIndex >= syllableReaderScreen.steps.length) {
            // The selected word's button waits 1 second before the completion effect starts, and
            // the feedback actor then holds its finished state for 1.5 seconds before the reset
            // runs.
            syllableReaderScreen.wordButtons[syllableReaderScreen.selectedWord].addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    final SyllableReaderScreen level = LevelAdvanceRunnable.this.level;
                    level.completionEffect.start();
                    level.feedbackActor.setState(1, 1);
                    level.feedbackActor.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            level.stepCount = 0;
                            level.currentIndex = 0;
                            level.hitCount = 0;
                            level.lastIndex = -1;
                            // Moving the highlight to -100,-100 puts it off-screen until a word is
                            // selected again.
                            level.highlight.setPosition(-100.0f, -100.0f);
                            level.actionButton.setDisabled(false);
                            level.updateButtonStates();
                            level.feedbackActor.setState(0, 1);
                            // The difficulty tiers are: levels up to 8 give 1, levels 9 through 15
                            // give 2, and higher levels give 3; for example, level 12 gives
                            // difficulty 2.
                            if (level.levelNumber <= 8) {
                                level.setDifficulty(1);
                            } else if (level.levelNumber > 8 && level.levelNumber <= 15) {
                                level.setDifficulty(2);
                            } else {
                                level.setDifficulty(3);
                            }
                            TextHelper textHelper = MainScreen.fontFactory;
                            int i = level.selectedWord;
                            // Caret markers are removed before accents are stripped, so the
                            // finished word is shown as plain text; for example, "ca^sa" becomes
                            // "casa".
                            String plainWord = level.words[i].replaceAll("\\^", "");
                            textHelper.getClass();
                            level.setWordText(i, TextHelper.stripAccents(plainWord));
                            // The selection goes back to the first word, and the highlight is
                            // resized to that button's width.
                            level.selectedWord = 0;
                            level.highlight.setSize(level.wordButtons[0].getWidth(), level.highlight.getHeight());
                            level.showWord(0);
                            if (level.layoutMode == 1) {
                                level.wordScroll.setScrollPercentY(0.0f);
                            }
                            level.actionButton.setDisabled(false);
                            level.actionButton.setChecked(false);
                            // Premium users skip both the ad and the message.
                            if (!((AndroidLauncher) level.launcher).skuConfig.isPremium(level.game.platformType)) {
                                // When an interstitial is shown, the return skips the message
                                // dialog, so the user sees either the ad or the dialog, never
                                // both.
                                if (level.adController.isInterstitialLoaded() && level.game.shouldShowAd()) {
                                    level.adController.showInterstitial(null);
                                    return;
                                }
                                // The screen's mode picks which translation group is used, and the
                                // message is taken from a random index below messages.length.
                                level.messageBox.showDialog(level.game.strings.translate(level.mode == 0 ? 3 : 0, level.messages[TextHelper.randomBelow(level.messages.length)]), MainSkinHolder.DIALOG_SIZE);
                            }
                        }
                    })));
                }
            })));
        } else {
            // While steps remain, the next step runs through a TaskRunner queued on the first word
            // button's actions.
            syllableReaderScreen.wordButtons[0].addAction(Actions.sequence(Actions.run(new TaskRunner(7, syllableReaderScreen))));
        }
    }
}
