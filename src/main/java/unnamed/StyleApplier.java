/*
 * Restores the flip-star button's help toggle style and colour, enables it again, and marks the
 * screen as flipped with exit allowed.
 */
package unnamed;

public final class StyleApplier implements Runnable {
    public final AlphabetGameScreen screen;

    public StyleApplier(AlphabetGameScreen alphabetGameScreen) {
        this.screen = alphabetGameScreen;
    }

    @Override
    public final void run() {
        AlphabetGameScreen screen = this.screen;
        screen.flipStarButton.setStyle(screen.skin.helpToggleStyle);
        screen.flipStarButton.getImage().setColor(screen.labelColor);
        // pack comes after setStyle so that the button resizes to the new style before it is
        // enabled.
        screen.flipStarButton.pack();
        screen.flipStarButton.setDisabled(false);
        screen.flipped = true;
        screen.exitEnabled = true;
    }
}
