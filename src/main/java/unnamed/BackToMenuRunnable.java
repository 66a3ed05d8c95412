package unnamed;

/** Leaves the audiobook reader for the story menu by ad status (ResultDispatchRunnable). */
public final class BackToMenuRunnable implements Runnable {
    public final AudiobookScreen screen;

    public BackToMenuRunnable(AudiobookScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // The dispatch runs at once, on the thread that calls run(), with the screen given here.
        new ResultDispatchRunnable(screen).run();
    }
}
