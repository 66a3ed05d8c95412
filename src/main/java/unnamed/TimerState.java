package unnamed;

/** The seconds timer of MatchingGameScreen: the screen's render counts whole seconds into it. */
public final class TimerState {
    /**
     * Plain data; nothing in this class checks or updates these fields.
     */
    public MatchingGameScreen owner;
    public long startTime;
    public boolean paused;
    public boolean running;
    public int seconds;
    public float accumulator;
}
