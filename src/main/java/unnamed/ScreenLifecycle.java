package unnamed;

/** A ScoresListener whose reset step is called resetScores (ResumeableScreen). */
public interface ScreenLifecycle extends ScoresListener {
    void resetScores();

    @Override
    default void onScoresReset() {
        // Implementers provide only resetScores; the dialog's reset button reaches it through this
        // default.
        resetScores();
    }
}
