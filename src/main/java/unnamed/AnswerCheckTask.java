package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Checks the typed answer. A correct answer runs a timed celebration and awards progress; a wrong
 * one animates the character.
 */
public final class AnswerCheckTask implements Runnable {
    public final AlphabetScreen screen;

    public AnswerCheckTask(AlphabetScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        AlphabetScreen alphabetScreen = this.screen;

        alphabetScreen.typedAnswer = alphabetScreen.answerLabels.get(1).getText().toString().toLowerCase();
        // Compares against the answer at index letters.length - 1, so answers needs at least that
        // many entries.
        if (alphabetScreen.typedAnswer.equalsIgnoreCase(alphabetScreen.answers.get(alphabetScreen.letters.length - 1))) {
            alphabetScreen.speakLetter();
            // The delay in seconds depends on speed and level. Slow speed gives 2+2.8=4.8 at level
            // 2 and 0+2.8=2.8 otherwise. Other speeds give 3.0+3.8=6.8 at level 2 and 1.6+3.8=5.4
            // otherwise.
            alphabetScreen.stageGroup.addAction(Actions.sequence(Actions.delay((alphabetScreen.currentSpeed == alphabetScreen.slowSpeed ? (float) (alphabetScreen.level == 2 ? 2 : 0) : alphabetScreen.level == 2 ? 3.0f : 1.6f) + (alphabetScreen.currentSpeed == alphabetScreen.slowSpeed ? 2.8f : 3.8f)), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    AlphabetScreen alphabetScreen = AnswerCheckTask.this.screen;
                    alphabetScreen.celebration.start();
                    alphabetScreen.stageGroup.setState(1, 1);
                }
            }), Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    AlphabetScreen alphabetScreen = AnswerCheckTask.this.screen;
                    alphabetScreen.letterLabel.setStyle(alphabetScreen.styles.defaultStyle);
                    alphabetScreen.hintActor.clearActions();
                    alphabetScreen.state = 0;
                    alphabetScreen.updateButtons();
                    alphabetScreen.selectLetter(alphabetScreen.answerLabels.get(1).getText().toString().toLowerCase());
                    alphabetScreen.highlightLetter(alphabetScreen.currentLetter);
                    // Progress step: up to 5 correct answers gives 1, 6 to 15 gives 2, and above
                    // 15 gives 3.
                    if (alphabetScreen.correctAnswers <= 5) {
                        alphabetScreen.addProgress(1);
                    } else if (alphabetScreen.correctAnswers <= 5 || alphabetScreen.correctAnswers > 15) {
                        alphabetScreen.addProgress(3);
                    } else {
                        alphabetScreen.addProgress(2);
                    }
                    alphabetScreen.stageGroup.setState(0, 1);
                    // Owners of the no-ads SKU get neither an ad nor a feedback sound.
                    if (!((AndroidLauncher) alphabetScreen.platform).skuConfig.isOwned(alphabetScreen.game.noAdsSku)) {
                        // If the ad is not loaded or disabled, a random feedback sound plays
                        // instead. The sound group is 3 when voiceMode is 0, else 0.
                        if (!alphabetScreen.adController.isLoaded() || !alphabetScreen.adController.isEnabled()) {
                            MainScreen.fontFactory.getClass();
                            alphabetScreen.soundPlayer.play(alphabetScreen.game.soundLibrary.get(alphabetScreen.voiceMode == 0 ? 3 : 0, alphabetScreen.feedbackSounds[TextHelper.randomBelow(alphabetScreen.feedbackSounds.length)]));
                        } else {
                            alphabetScreen.adController.show(null);
                        }
                    }
                }
            })));
            return;
        }
        alphabetScreen.animateCharacter();
    }
}
