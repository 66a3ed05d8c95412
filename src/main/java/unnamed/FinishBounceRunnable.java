package unnamed;

/** End of the 20-tile auto play: idle again, keys back, one progress point. */
public final class FinishBounceRunnable implements Runnable {
    public final SyllableScreen screen;

    public FinishBounceRunnable(SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        SyllableScreen s = screen;
        // Same steps, in the same order, as FinishDropRunnable; the two differ only in which auto
        // play they end.
        s.state = 0;
        s.blinkLabel(false);
        s.actor.playAnimation(0, 1);
        s.updateButtons();
        s.navRightButton.setDisabled(false);
        s.highlightChoice(s.activeLetterIndex);
        s.advanceProgress(1);
    }
}
