/*
 * Runnable that resets the flip-star button to the help toggle style and label color, re-sizes it
 * with pack and re-enables it, then clears the flipped flag and allows exit again.
 */
package unnamed;

public final class StyleRefreshTask implements Runnable {

    public final AlphabetGameScreen screen;

    public StyleRefreshTask(AlphabetGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        AlphabetGameScreen screen = this.screen;
        screen.flipStarButton.setStyle(screen.skin.helpToggleStyle);
        screen.flipStarButton.getImage().setColor(screen.labelColor);
        screen.flipStarButton.pack();
        screen.flipStarButton.setDisabled(false);
        screen.flipped = false;
        screen.exitEnabled = true;
    }
}
