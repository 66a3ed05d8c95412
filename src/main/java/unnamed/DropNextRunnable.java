package unnamed;

/** Next syllable tile of the 15-tile auto play (tiles 2, 5, 8, 11, 14). */
public final class DropNextRunnable implements Runnable {
    public final SyllableScreen screen;

    public DropNextRunnable(SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Steps by 3, so from tile 2 the indices run 5, 8, 11, 14.
        screen.nextTileIndex += 3;
        screen.animateNextTileC();
    }
}
