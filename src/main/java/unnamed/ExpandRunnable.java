package unnamed;

/** Unfolds the theme and auto-scroll buttons of the audiobook reader (FadeInTask). */
public final class ExpandRunnable implements Runnable {
    public final AudiobookScreen screen;

    public ExpandRunnable(AudiobookScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Runs FadeInTask at once on this thread, not as a posted action.
        new FadeInTask(screen).run();
    }
}
