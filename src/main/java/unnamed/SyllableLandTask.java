package unnamed;

/**
 * Runs when syllable index of a new question has dropped into place (ResumeableScreen.createQuestion):
 * the syllable can be dragged from now on; when the last one is down the question is asked, with
 * the greeting clip for the first question of the session. kind is the step number the screen
 * passes (0, the landing step).
 */
public final class SyllableLandTask implements Runnable {
    public final int index;
    public final int kind;
    public final ResumeableScreen screen;

    public SyllableLandTask(int index, int kind, ResumeableScreen screen) {
        this.index = index;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // By the time this runs the screen may be disposed or hold fewer buttons; either way
        // nothing happens.
        if (screen.disposed || index >= screen.syllableButtons.size) {
            return;
        }
        screen.syllableButtons.get(index).setDisabled(false);
        if (index == screen.syllableButtons.size - 1) {
            // Only the last index asks the question; the argument is true while at most one
            // question has been asked this session.
            screen.askQuestion(screen.sessionQuestionCount <= 1);
        }
    }
}
