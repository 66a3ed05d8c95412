package unnamed;

/**
 * After a tile was spoken in auto play: the next tile of the word, or, past the last one, the play
 * ends (idle state, word buttons back, one progress point).
 */
public final class ProgressCallback implements Runnable {
    public final SyllableLessonScreen screen;

    public ProgressCallback(SyllableLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        SyllableLessonScreen s = screen;
        // A callback that arrives after the screen finished or left fast play does nothing.
        if (s.finished || s.currentState != s.stateFast) {
            return;
        }
        s.tileIndex++;
        if (s.tileIndex < s.letterList.size) {
            s.animateCurrentTile();
            return;
        }
        // Reset so the next auto play starts at the first tile.
        s.tileIndex = 0;
        s.currentState = 0;
        s.setPausedVisual(false);
        s.mascot.playAnimation(0, 1);
        s.setFlag(s.currentWord);
        s.updateNavButtons();
        s.addProgress(1);
    }
}
