package unnamed;

/** End of the panel slide down: flipped toggle, enabled, taps back. */
public final class MenuExpandedTask implements Runnable {
    public final SyllableScreen screen;

    public MenuExpandedTask(SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.capsToggle.setStyle(screen.skin.toggleFlippedStyle);
        screen.capsToggle.getImage().setColor(screen.labelColor);
        screen.capsToggle.setDisabled(false);
        // flipped2 true records the expanded panel; MenuCollapsedTask sets it back to false.
        screen.canTap = true;
        screen.flipped2 = true;
    }
}
