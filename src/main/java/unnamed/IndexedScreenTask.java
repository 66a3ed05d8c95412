package unnamed;

/** Steps of the numbers lesson's auto run; kind 6 speaks the number on show. */
public final class IndexedScreenTask implements Runnable {
    public final int kind;
    public final LearnNumbersScreen screen;

    public IndexedScreenTask(int kind, LearnNumbersScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Other kinds do nothing.
        if (this.kind == 6) {
            // Resets wordIndex so the narration starts from the first word.
            this.screen.wordIndex = 0;
            this.screen.narrateItInSequence();
        }
    }
}
