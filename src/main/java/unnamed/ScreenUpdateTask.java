/*
 * A scheduled task that, when run, triggers the end effect of its screen. If no end effect is set,
 * the task does nothing.
 */
package unnamed;

public final class ScreenUpdateTask extends Scheduler.RunnableTask {
    public final SyllableScreen screen;

    public ScreenUpdateTask(final SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (this.screen.endEffect != null) {
            this.screen.endEffect.trigger();
        }
    }
}
