package unnamed;

/** End of the panel slide down: the toggle takes its colour back and taps are allowed again. */
public final class PanelCloseEndTask implements Runnable {
    public final LearnNumbersScreen screen;

    public PanelCloseEndTask(LearnNumbersScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.panelToggleButton.getImage().setColor(screen.headerColor);
        screen.panelToggleButton.setDisabled(false);
        // Cleared only at the end of the slide down; PanelOpenStartTask sets it as the slide up
        // begins.
        screen.panelOpen = false;
        screen.inputEnabled = true;
    }
}
