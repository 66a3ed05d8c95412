package unnamed;

public final class StyleApplier implements Runnable {
    public final AlphabetGameScreen screen;

    public StyleApplier(AlphabetGameScreen alphabetGameScreen) {
        this.screen = alphabetGameScreen;
    }

    /**
     * Restores the normal button style and re-enables the button. pack runs after the colour
     * change so the size fits the style.
     */
    @Override
    public final void run() {
        AlphabetGameScreen screen = this.screen;
        screen.actionButton.setStyle(screen.skin.buttonStyle);
        screen.actionButton.label.setColor(screen.labelColor);
        screen.actionButton.pack();
        screen.actionButton.setDisabled(false);
        screen.flipped = true;
        screen.exitEnabled = true;
    }
}
