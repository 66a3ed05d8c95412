package unnamed;

public final class StyleRefreshTask implements Runnable {

    public final AlphabetGameScreen screen;

    public StyleRefreshTask(AlphabetGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Puts the flip button back in its normal style and re-enables it. pack() follows the
        // style change so the button is sized for the new style. The flipped and exit flags are
        // reset last.
        AlphabetGameScreen screen = this.screen;
        screen.flipButton.setStyle(screen.assets.flipButtonStyle);
        screen.flipButton.label.setColor(screen.labelColor);
        screen.flipButton.pack();
        screen.flipButton.setDisabled(false);
        screen.flipped = false;
        screen.exitEnabled = true;
    }
}
