package unnamed;

/**
 * Steps after a new best time in MatchingGameScreen, by kind: 1 = the celebrated level card, its
 * new time shown, settles back into the corner slot.
 */
public final class ScoreRunnable implements Runnable {
    public final int kind;
    public final MatchingGameScreen screen;

    public ScoreRunnable(int kind, MatchingGameScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Every other kind does nothing.
        if (this.kind == 1) {
            this.screen.highlightCurrentLevel();
        }
    }
}
