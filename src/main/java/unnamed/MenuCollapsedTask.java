package unnamed;

/** End of the panel slide up: plain toggle, enabled, taps back. */
public final class MenuCollapsedTask implements Runnable {
    public final SyllableScreen screen;

    public MenuCollapsedTask(SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.capsToggle.setStyle(screen.skin.toggleStyle);
        screen.capsToggle.getImage().setColor(screen.labelColor);
        screen.capsToggle.setDisabled(false);
        // flipped2 false records the collapsed panel; MenuExpandedTask sets it true.
        screen.canTap = true;
        screen.flipped2 = false;
    }
}
