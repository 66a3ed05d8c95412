/*
 * When run, takes the screen's book panel and queues on it an action built from 0, the panel's
 * height minus 30, a 0.8 duration and an interpolation.
 */
package unnamed;

public final class HeightOffsetTask implements Runnable {
    public final SyllableReaderScreen screen;

    public HeightOffsetTask(SyllableReaderScreen syllableReaderScreen) {
        screen = syllableReaderScreen;
    }

    @Override
    public final void run() {
        x1 actor = screen.bookPanel;
        actor.addAction(Actions.m(0.0f, actor.getHeight() - 30f, 0.8f, Interpolation.l));
    }
}
