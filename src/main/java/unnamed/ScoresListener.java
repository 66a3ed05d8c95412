package unnamed;

/** Told by the ScoresDialog when its reset button clears the scores. */
public interface ScoresListener {
    /**
     * Called before the dialog starts hiding.
     */
    void onScoresReset();
}
