package unnamed;

/** End of the panel's slide up: the toggle shows the plain arrow again and taps are allowed. */
public final class ExpandCallback implements Runnable {
    public final SyllableLessonScreen screen;

    public ExpandCallback(SyllableLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.rotateToggle.setStyle(screen.skin.panelToggleStyle);
        screen.rotateToggle.getImage().setColor(screen.accentColor);
        // Re-enabled last, together with tapEnabled, after the style and colour are back.
        screen.rotateToggle.setDisabled(false);
        screen.tapEnabled = true;
    }
}
