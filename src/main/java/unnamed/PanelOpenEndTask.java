package unnamed;

/** End of the panel slide up: the toggle takes its colour back and taps are allowed again. */
public final class PanelOpenEndTask implements Runnable {
    public final LearnNumbersScreen screen;

    public PanelOpenEndTask(LearnNumbersScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.panelToggleButton.getImage().setColor(screen.headerColor);
        screen.panelToggleButton.setDisabled(false);
        // panelOpen stays true here; it was set when the slide began.
        screen.inputEnabled = true;
    }
}
