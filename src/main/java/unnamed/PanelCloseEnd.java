package unnamed;

/** End of the panel slide: the toggle takes its colour back and taps are allowed again. */
public final class PanelCloseEnd implements Runnable {
    public final AlphabetScreen screen;

    public PanelCloseEnd(AlphabetScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.panelToggle.getImage().setColor(screen.correctColor);
        screen.panelToggle.setDisabled(false);
        // Cleared only after the slide, though PanelOpenStart sets it before its slide.
        screen.hidePanel = false;
        screen.canTap = true;
    }
}
