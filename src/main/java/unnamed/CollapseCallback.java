package unnamed;

/** End of the panel's slide down: flipped arrow, toggle enabled, taps allowed, panel shown. */
public final class CollapseCallback implements Runnable {
    public final SyllableLessonScreen screen;

    public CollapseCallback(SyllableLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // The flipped style marks that the panel is now down.
        screen.rotateToggle.setStyle(screen.skin.panelToggleFlippedStyle);
        screen.rotateToggle.getImage().setColor(screen.accentColor);
        screen.rotateToggle.setDisabled(false);
        // Taps are allowed again only once the slide has finished.
        screen.tapEnabled = true;
        screen.hasBonus = false;
    }
}
