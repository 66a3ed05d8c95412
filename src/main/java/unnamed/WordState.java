package unnamed;

/** The word game's (ResumeableScreen) per-screen state object; the screen keeps one and reads none of it. */
public final class WordState {
}
