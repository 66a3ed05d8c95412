package unnamed;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs when the next number of an auto run is on show: the run goes on with it, or, when it is
 * the last number of the list, speaks it, ends the run and adds one progress point (the front
 * counter fills first, then the rear one; a full counter enables its reward button).
 */
public final class NarrationReadyTask implements Runnable {
    public final LearnNumbersScreen screen;

    public NarrationReadyTask(LearnNumbersScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final LearnNumbersScreen s = this.screen;
        // This task runs after a delay, and the screen may be disposed by then; if so, nothing is
        // touched.
        if (s.disposed) {
            return;
        }
        // The delay is recomputed for the number on show, and the end-of-run wait below uses it.
        s.sequenceDelay = s.calculateThisSequenceAudioDelay();
        // While numbers remain, the run continues and none of the end-of-run steps happen.
        if (s.nextIndex < s.activeNumbers.size) {
            s.slideToNextNumber();
            return;
        }
        s.wordIndex = 0;
        s.narrateItInSequence();
        // The controls return and progress is added only after the narration delay.
        s.sequenceActor.addAction(Actions.sequence(Actions.delay(s.sequenceDelay), Actions.run(new Runnable() {
            @Override
            public final void run() {
                s.playState = 0;
                s.showPaused(false);
                s.character.playAnimation(0, 1);
                s.updateControls();
                s.setNumberButtonsDisabled(false);
                s.highlightNumber(s.selectedIndex);
                addProgress(1);
            }
        })));
    }

    public final void addProgress(int amount) {
        LearnNumbersScreen s = this.screen;
        // Both counters full (2 × totalNumbers): later runs add nothing.
        if (s.frontCount + s.rearCount >= s.totalNumbers * 2) {
            return;
        }
        if (s.frontCount < s.totalNumbers) {
            // Capped at totalNumbers; any excess of amount is not carried over to the rear
            // counter.
            s.frontCount = Math.min(s.frontCount + amount, s.totalNumbers);
            if (s.frontCount >= s.totalNumbers) {
                s.frontRewardButton.setDisabled(false);
            }
            s.frontCountLabel.setText(s.frontCount + "/" + s.totalNumbers);
            // The fill leaves a 2-unit border. Example: back width 202, 5 of 10 done, gives fill
            // width 100.
            ActorMath.sizeFill(2.0F, (float) s.frontCount / s.totalNumbers * (s.frontBarBack.getWidth() - 2.0F), s.frontBarBack, s.frontBarFill);
        } else {
            s.rearCount = Math.min(s.rearCount + amount, s.totalNumbers);
            if (s.rearCount >= s.totalNumbers) {
                s.rearRewardButton.setDisabled(false);
            }
            s.rearCountLabel.setText(s.rearCount + "/" + s.totalNumbers);
            ActorMath.sizeFill(2.0F, (float) s.rearCount / s.totalNumbers * (s.rearBarBack.getWidth() - 2.0F), s.rearBarBack, s.rearBarFill);
        }
    }
}
