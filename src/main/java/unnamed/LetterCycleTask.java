package unnamed;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Last step of an auto-round step: on the queue's last letter the round ends (the letter is
 * spoken, then the screen goes back to idle), otherwise the next step starts.
 */
public final class LetterCycleTask implements Runnable {
    public final AlphabetGameScreen screen;

    public LetterCycleTask(AlphabetGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final AlphabetGameScreen s = screen;
        // shuffledLetters must hold at least alphabet.length entries, or get() fails. The round
        // ends when the letter equals the entry at that last index.
        if (s.currentLetterKey.equalsIgnoreCase(s.shuffledLetters.get(s.alphabet.length - 1))) {
            s.showAnswerFeedback();
            // Mode 2 waits 4.5 s before going idle; every other mode waits 1.5 s.
            s.ScheduleTrigger.addAction(Actions.sequence(Actions.delay(s.letterMode == 2 ? 4.5F : 1.5F), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    s.knowButton.setStyle(s.skin.playButtonStyle);
                    s.situation = 0;
                    // The queue restarts at index 1 for the next round.
                    s.nextIndex = 1;
                    s.updateButtonStates();
                    s.setLettersDisabled(false);
                    s.highlightLetter(s.selectedAlphaIndex);
                    s.starActorGroup.playAnimation(0, 1);
                    s.options();
                }
            })));
            return;
        }
        s.animateSpin();
    }
}
