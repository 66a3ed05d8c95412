package unnamed;

/**
 * Second step of moving on from an open question (ResumeableScreen.nextQuestion), after the
 * syllables have flown off: the three syllable groups are emptied and the cursor goes back to the
 * start of the answer box. kind is the step number the screen passes (3).
 */
public final class QuestionClearTask implements Runnable {
    public final int kind;
    public final ResumeableScreen screen;

    public QuestionClearTask(int kind, ResumeableScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Run this only after QuestionResetTask's moves have ended, or the syllables vanish
        // mid-flight.
        screen.groupOnTop.clearChildren();
        screen.groupOnTable.clearChildren();
        screen.groupOnFinger.clearChildren();
        // The cursor returns to the answer box's lower-left corner, ready for the next answer.
        screen.progressBar.setPosition(screen.answerBox.getX(), screen.answerBox.getY());
    }
}
